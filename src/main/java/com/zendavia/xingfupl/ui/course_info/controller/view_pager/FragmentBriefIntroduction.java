/*
 * Shows a course's brief introduction: the host passes an HTML string to startRefresh, which
 * renders it into the text view inflated in onCreateView.
 */
package com.zendavia.xingfupl.ui.course_info.controller.view_pager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zendavia.xingfupl.databinding.FragmentBriefIntroductionBinding;

public class FragmentBriefIntroduction extends Fragment {

    private FragmentBriefIntroductionBinding viewBind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewBind = FragmentBriefIntroductionBinding.inflate(inflater, container, false);
        return viewBind.getRoot();
    }

    /**
     * Must run after onCreateView has set viewBind; a null or empty string leaves the current
     * content unchanged.
     */
    public void startRefresh(String str) {
        if (!TextUtils.isEmpty(str)) {
            viewBind.tvHtml.setHtmlFromString(str);
        }
    }
}
