/*
 * Process-wide concurrent map from cache keys to sessions, shared through a static field.
 */
package app.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.session.Session;

public final class SessionCache {
    public static Map<CacheKey, Session> sessions = new ConcurrentHashMap<>();
}
