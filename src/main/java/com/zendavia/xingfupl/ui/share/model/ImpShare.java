/*
 * Implements ModelShare's image download by delegating to HttpUtils and relaying its callbacks to
 * the caller's AbstractListener. Before any request it checks the shared login-timeout flag. When
 * that flag is set, the listener gets onLogout with a localized message and no request is made.
 */
package com.zendavia.xingfupl.ui.share.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.main.bean.BeanCommonParam;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.HttpUtils;

public class ImpShare implements ModelShare{

    private Context context;
    private ACache mCache;

    public ImpShare(Context mcontext) {
        context = mcontext;
        mCache = ACache.get(mcontext);
    }

    @Override
    public void downloadImage(AbstractListener listener,String url) {
        doDownloadImage(listener,url);
    }


    private void doDownloadImage(AbstractListener listener,String url) {
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
            return;
        }

        new HttpUtils(context).downloadImage(url,new HttpUtils.HttpCallbackDownloadImage(){
            @Override
            public void onStart() {
                super.onStart();
                // Because onStart is forwarded, the caller's loading UI appears only once
                // HttpUtils starts the request.
                listener.onStart();
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                listener.onSuccess(bitmap);
            }

            @Override
            public void onError(String errorMsg) {
                // The raw error text goes only to the log; the listener always gets the generic
                // connection-error string instead.
                super.onError(errorMsg);
                Logger.e(errorMsg);
                listener.onError(context.getString(R.string.connection_error));
            }
        });
    }

}
