// Stand-in for the Umeng social SDK's share media type.
package com.umeng.socialize.media;

public interface UMediaObject {
}
