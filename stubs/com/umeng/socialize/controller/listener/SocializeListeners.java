// Stand-in for the Umeng social SDK's listener interfaces.
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;

public class SocializeListeners {

    public interface SnsPostListener {
        /** onStart */
        void a();

        /** onComplete; status 200 on success */
        void a(SHARE_MEDIA platform, int status, SocializeEntity entity);
    }

    public interface UMAuthListener {
        /** onStart */
        void b(SHARE_MEDIA platform);

        /** onError */
        void a(SocializeException e, SHARE_MEDIA platform);

        /** onComplete */
        void a(Bundle values, SHARE_MEDIA platform);

        /** onCancel */
        void a(SHARE_MEDIA platform);
    }

    public interface UMDataListener {
        /** onStart */
        void a();

        /** onComplete; status 200 on success */
        void a(int status, Map<String, Object> info);
    }
}
