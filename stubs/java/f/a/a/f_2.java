// Stand-in for the app's ExoMedia video data holder (not served here).
package f.a.a;

public class f_2 {
    public f_2(Integer id, String title, String originalVideo, String blackScreenVideo, Integer isDownload, Integer isView, String thumbnail, String songName, String musicPartner, Integer imgCount, String createdAt, Float originalVideoSize, Float blackScreenVideoSize, String datetime, Integer second) {
    }
}
