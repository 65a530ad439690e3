/*
 * Identifies a cached entry by a string tag plus a numeric id, with equality and hashing both
 * built from those two fields.
 */
package app.cache;

import android.annotation.TargetApi;

import java.util.Objects;

public final class CacheKey
{
  public long id;
  public String tag;

  public CacheKey(String tag, long id)
  {
    this.tag = tag;
    this.id = id;
  }

  @Override
  @TargetApi(value=19)
  public final boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other != null)
    {
      Class<?> otherClass = other.getClass();
      if (CacheKey.class == otherClass)
      {
        CacheKey otherKey = (CacheKey)other;
        // Objects.equals treats two null tags as equal, so keys with null tags still match by id
        // alone.
        if (this.id == otherKey.id && Objects.equals(this.tag, otherKey.tag))
          return true;
      }
    }
    return false;
  }

  @Override
  @TargetApi(value=19)
  public final int hashCode()
  {
    return Objects.hash(new Object[] { this.tag, Long.valueOf(this.id) });
  }
}
