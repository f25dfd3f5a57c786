/*
 * Shows the current user's classmates in a list that can be filtered by nickname. onCreate builds
 * the views and the adapter before it requests data from ImpMyClassmate. The result arrives in
 * lisMyClassmate and replaces listBean, the unfiltered source. Typing in the keyword field
 * rebuilds a filtered copy through showMatches, while an empty field shows listBean itself. A
 * loading dialog covers each network request, and a logout result clears the stored login key and
 * restarts the app.
 */
package com.zendavia.xingfupl.ui.my_classmate.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityMyClassmateBinding;
import com.zendavia.xingfupl.ui.my_classmate.adapter.AdapterMyClassmate;
import com.zendavia.xingfupl.ui.my_classmate.bean.BeanMyclassmate;
import com.zendavia.xingfupl.ui.my_classmate.model.ImpMyClassmate;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.KeyboardUtils;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityMyClassmate extends AppCompatActivity {

    private Context context;
    private ActivityMyClassmateBinding viewBind;
    private AdapterMyClassmate adapter;
    private List<BeanMyclassmate> listBean;
    private ImpMyClassmate imp;
    private List<BeanMyclassmate> listSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBind = ActivityMyClassmateBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());

        AppManager.getAppManager().addActivity(this);
        context = this;
        // The model is created before initView and getData, since getData calls it and its
        // callbacks use the adapter made in initRecycler.
        imp = new ImpMyClassmate(this);
        initView();
        getData();
    }

    private void initView() {

        viewBind.toobarBack.setOnClickListener(v -> {
            // Disabling the button makes a repeated tap do nothing while the activity finishes.
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });

        viewBind.ivSearch.setOnClickListener(v -> {

            KeyboardUtils.hideInput(this);
            // Reloads the full list from the model. The typed keyword is reapplied once it arrives.
            getData();
        });
        initRecycler();

        viewBind.etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showMatches();
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clearing the field shows listBean directly, in place of the copy that
                // showMatches would make.
                if (TextUtils.isEmpty(s)) {
                    adapter.setList(listBean);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Shows the classmates whose nickname holds the typed keyword. A new list is built every time
     * so listBean stays the unfiltered source. Matching is a case-sensitive substring test, so an
     * empty keyword matches every nickname.
     */
    private void showMatches() {
        listSearch = new ArrayList<>();
        String keyword = viewBind.etKeyword.getText().toString();
        for (BeanMyclassmate beanMyclassmate : listBean) {
            if (beanMyclassmate.getNickname().indexOf(keyword) != -1) {
                listSearch.add(beanMyclassmate);
            }
        }
        adapter.setList(listSearch);
        adapter.notifyDataSetChanged();
    }

    private void initRecycler() {

        // Stays empty until the first successful load, so filtering before then gives an empty
        // result.
        listBean = new ArrayList<>();
        adapter = new AdapterMyClassmate(context);
        adapter.setList(listBean);
        viewBind.rvRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        viewBind.rvRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void getData() {

        // Every call starts a new request with a fresh listener, including each tap on the search
        // icon.
        imp.getMyClassmate(new lisMyClassmate());
    }

    private class lisMyClassmate extends AbstractListener<List<BeanMyclassmate>> {

        @Override
        public void onStart() {

            // The user cannot cancel this dialog, and each of the other three callbacks dismisses
            // it. The test path and the model's timeout check never call onStart, so no dialog is
            // shown for them.
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess(List<BeanMyclassmate> data) {

            DialogLoading.with(context).dismiss();
            // Replaces the source list. A keyword already typed is reapplied to the new list.
            listBean = data;
            // Example: with "Li" typed and data holding "Lily" and "Tom", the list shows only
            // "Lily".
            if (TextUtils.isEmpty(viewBind.etKeyword.getText())) {
                adapter.setList(listBean);
                adapter.notifyDataSetChanged();
            } else {
                showMatches();
            }
        }

        @Override
        public void onError(String err) {

            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(err);
        }

        @Override
        public void onLogout(String err) {

            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(err);
            // Removes the cached login key, then restarts the app 2000 ms later. The Handler is
            // created without a Looper argument, so it posts to the looper of the thread running
            // this callback.
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }
}
