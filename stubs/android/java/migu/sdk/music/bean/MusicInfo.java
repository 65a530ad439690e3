// Stand-in for the music content SDK's song bean (migu.sdk.music.bean), which no registry here serves: only the
// members the app reads. The app makes it from a search result (MusicSearchFragment) and MusicList carries it.
package migu.sdk.music.bean;

public class MusicInfo {
    public String musicId = "";
    public String musicName = "";
    public String singerName = "";
    public String picUrl = "";
}
