// Stand-in for the RTP data channel a track loads from.
package rtsp;

public class DataLoadable {
}
