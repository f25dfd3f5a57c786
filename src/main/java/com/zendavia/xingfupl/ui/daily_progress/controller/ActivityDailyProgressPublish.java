/*
 * Lets the user write a progress record, attach album images to a nine-cell grid and publish it.
 * Each picked image is uploaded through ImpDailyProgress before it appears. The returned server ID
 * goes into listImgID, and a bean holding the local path goes into listNineGridBean, so a grid
 * position indexes both lists. Deleting a grid item drops that index from both lists. Publishing
 * sends the text, the collected IDs and a status taken from the switch, and a successful publish
 * closes the screen.
 */
package com.zendavia.xingfupl.ui.daily_progress.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.lwkandroid.widget.ninegridview.NineGirdImageContainer;
import com.lwkandroid.widget.ninegridview.NineGridBean;
import com.lwkandroid.widget.ninegridview.NineGridView;
import com.orhanobut.logger.Logger;
import com.sl.utakephoto.exception.TakeException;
import com.sl.utakephoto.manager.ITakePhotoResult;
import com.sl.utakephoto.manager.UTakePhoto;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.base.GlideImageLoaderNineGridView;
import com.zendavia.xingfupl.databinding.ActivityDailyProgressPublishBinding;
import com.zendavia.xingfupl.ui.daily_progress.model.ImpDailyProgress;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.FileUtils;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityDailyProgressPublish extends BaseActivity {
    private ActivityDailyProgressPublishBinding viewBind;
    private ImpDailyProgress imp;

    /**
     * Server IDs of uploaded images, kept in the same order as listNineGridBean.
     */
    private List<String> listImgID;
    private List<NineGridBean> listNineGridBean;
    /**
     * Local path of the most recently picked image. It is set before its upload starts and read
     * again by lisUploadImg.onSuccess to build the grid bean.
     */
    private String imagePath;
    private Context context;
    private Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityDailyProgressPublishBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());

        AppManager.getAppManager().addActivity(this);//用AppManager管理Activity
        context = ActivityDailyProgressPublish.this;
        imp = new ImpDailyProgress(ActivityDailyProgressPublish.this);
        // Created here rather than in initNineGridView, alongside imp, so it exists before any
        // upload or delete callback touches it.
        listImgID =new ArrayList<>();

        initView();
    }


    /**
     * 初始化view
     *
     */
    private void initView() {
        viewBind.toobarBack.setOnClickListener(v -> {
            // The button is disabled at once so repeated taps do not ask AppManager to finish an
            // activity more than once.
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });

        viewBind.btnPublish.setOnClickListener(v -> {
            // Empty text blocks publishing, even when images are attached. A checked switch gives
            // status 1 and an unchecked one gives 0.
            if (!TextUtils.isEmpty(viewBind.etRecord.getText().toString())){
                int status = 0;
                if(viewBind.swSwitch.isChecked()){
                    status = 1;
                }
                // Each tap gets a fresh lisPublish, which drives the loading dialog and reports
                // the outcome back to this screen.
                imp.Publish(new lisPublish(), viewBind.etRecord.getText().toString(), listImgID,status);
            }else {
                ToastUtils.showShort("请输入内容");
            }
        });

        initNineGridView();
    }

    /**
     * 初始化nineGridView
     *
     */
    private void initNineGridView() {
        // The grid is given this same list, and setDataList is called again after each addition to
        // refresh it.
        listNineGridBean = new ArrayList<>();
        viewBind.ngvNineGridView.setImageLoader(new GlideImageLoaderNineGridView());
        viewBind.ngvNineGridView.setColumnCount(3);//设置每行列数
        viewBind.ngvNineGridView.setIsEditMode(true);//设置是否为编辑模式
        viewBind.ngvNineGridView.setSingleImageSize(150);//设置单张图片大小
        viewBind.ngvNineGridView.setSingleImageRatio(0.8f);//设置单张图片比例
        viewBind.ngvNineGridView.setMaxNum(9);//设置最大显示图片个数
        viewBind.ngvNineGridView.setSpcaeSize(4);//设置图片间的间隙
        viewBind.ngvNineGridView.setIcDeleteResId(R.drawable.img_remove);//设置删除按钮图片
        viewBind.ngvNineGridView.setRatioOfDeleteIcon(0.25f);//设置删除按钮图片的大小比例
        viewBind.ngvNineGridView.setIcAddMoreResId(R.drawable.img_plus_sign);//设置增加图片的图标
        viewBind.ngvNineGridView.setOnItemClickListener(new NineGridView.onItemClickListener() {
            @Override
            public void onNineGirdAddMoreClick(int dataSize) {
                UTakePhoto.with(ActivityDailyProgressPublish.this)//传入activity
                        .openAlbum()//设置调用的方法
                        .build(new onITakePhotoResult());//添加结果监听
            }

            @Override
            public void onNineGirdItemDeleted(int position, NineGridBean gridBean, NineGirdImageContainer imageContainerView) {
                listNineGridBean.remove(position);
                listImgID.remove(position);
            }

            @Override
            public void onNineGirdItemClick(int position, NineGridBean gridBean, NineGirdImageContainer imageContainerView) {

            }
        });
        viewBind.ngvNineGridView.setDataList(listNineGridBean);
    }

    /**
     * Only the first returned URI is used, so each pick adds at most one image.
     */
    private class onITakePhotoResult implements ITakePhotoResult {
        @Override
        public void takeSuccess(List<Uri> imageUri) {
            Uri uri = imageUri.get(0);
            Logger.d("imageUri: " + uri);
            // The content URI is turned into a file path, which is both uploaded and later shown
            // in the grid.
            imagePath = FileUtils.getRealPathFromUri(context,uri);
            Logger.d("imagePath: " + imagePath);

            imp.uploadImg(new lisUploadImg(),imagePath);
        }

        @Override
        public void takeFailure(TakeException ex) {
            // On failure the error is logged and a toast is shown. Nothing is uploaded or added.
            Logger.e(ex.getMessage());
            ToastUtils.showLong(R.string.img_load_error);
        }

        @Override
        public void takeCancel() {

        }
    }



    /**发布
     */
    private class lisPublish extends AbstractListener{
        @Override
        public void onStart() {
            // The loading dialog is shown with setCanceled(false), so the user cannot dismiss it
            // while the request runs. Every outcome below dismisses it.
            super.onStart();
            DialogLoading.with(context)
                    .setCanceled(false)
                    .show();
        }

        @Override
        public void onSuccess() {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort("发布成功");
            // On success the screen closes through AppManager.
            AppManager.getAppManager().finishActivity();
        }

        @Override
        public void onError(String error) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(error);
        }

        @Override
        public void onLogout(String mess) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(mess);

            // Login has expired, so the stored loginKey is removed. After 2000 ms AppManager
            // restarts the app, leaving the toast visible first.
            ACache.get(context).remove("loginKey");
            Handler handler = new Handler();
            handler.postDelayed(() -> AppManager.getAppManager().reStartApp(context),2000);//延迟2秒重启
        }
    }




    /**
     * Handles one image upload. The String result is the server ID for the image at imagePath.
     */
    private class lisUploadImg extends AbstractListener<String> {
        @Override
        public void onStart() {
            super.onStart();
            DialogLoading.with(context)
                    .setCanceled(false)
                    .show();
        }

        @Override
        public void onSuccess(String s) {
            DialogLoading.with(context).dismiss();

            // The ID and the bean are appended together so their indices match. setDataList then
            // refreshes the grid with the longer list.
            listImgID.add(s);
            NineGridBean bean = new NineGridBean(imagePath);
            listNineGridBean.add(bean);// 添加到图片列表
            viewBind.ngvNineGridView.setDataList(listNineGridBean);
        }

        @Override
        public void onError(String error) {
            // On error nothing is appended, so the picked image never shows in the grid.
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(error);
        }

        @Override
        public void onLogout(String mess) {
            // Same logout handling as lisPublish: the saved login is cleared and the app restarts
            // after a 2-second delay.
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(mess);

            ACache.get(context).remove("loginKey");
            Handler handler = new Handler();
            handler.postDelayed(() -> AppManager.getAppManager().reStartApp(context),2000);//延迟2秒重启
        }
    }




}
