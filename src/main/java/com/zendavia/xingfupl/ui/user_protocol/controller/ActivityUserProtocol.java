/*
 * Screen that loads protocol record 16 through ImpUserProtocol and shows its title and HTML
 * content. onCreate inflates the view binding, registers the activity with AppManager, wires the
 * back button and then starts the request. The inner listener handles each result. It shows a
 * loading dialog that cannot be cancelled, and dismisses it on every outcome. It then fills the
 * views, shows an error toast, or clears the cached login key and restarts the app.
 */
package com.zendavia.xingfupl.ui.user_protocol.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityUserProtocolBinding;
import com.zendavia.xingfupl.ui.user_protocol.bean.BeanUserProtocol;
import com.zendavia.xingfupl.ui.user_protocol.model.ImpUserProtocol;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.ToastUtils;

public class ActivityUserProtocol extends BaseActivity {

    private Context context;
    private ActivityUserProtocolBinding viewBind;
    private ImpUserProtocol imp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityUserProtocolBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        AppManager.getAppManager().addActivity(this);
        context = this;
        imp=new ImpUserProtocol(this);

        initView();

        // The request starts only after the binding and context are set, because every listener
        // callback uses both.
        imp.getProtocol(new lisProtocol(), 16);
    }

    private void initView() {
        viewBind.toobarBack.setOnClickListener(v -> {
            // Disabled on the first tap so repeated taps do not call finishActivity again.
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });

    }




    private class lisProtocol extends AbstractListener<BeanUserProtocol> {
        @Override
        public void onStart() {
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess(BeanUserProtocol data) {
            DialogLoading.with(context).dismiss();
            viewBind.tvTitle.setText(data.getTitle());
            viewBind.tvHtml.setHtmlFromString(data.getContent());
        }

        @Override
        public void onError(String data) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(data);
        }

        @Override
        public void onLogout(String data) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(data);
            // Drops the cached login key, then restarts the app 2000 ms later, leaving the toast
            // visible meanwhile.
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() ->
                    AppManager.getAppManager().reStartApp(context)
                    , 2000);
        }
    }


}
