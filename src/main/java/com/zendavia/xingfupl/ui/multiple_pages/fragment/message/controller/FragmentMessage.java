/*
 * Shows the fixed list of message kinds in the message tab and opens ActivityMessageDetails for
 * the tapped kind. onCreateView inflates the binding and stores context before it calls
 * initRecycler, because initRecycler hands that context to the adapter and to the Intent built on
 * a click. Row labels and system_type values sit in two parallel constants: the row at position i
 * shows TYPE_NAMES.get(i) and sends SYSTEM_TYPES[i].
 */
package com.zendavia.xingfupl.ui.multiple_pages.fragment.message.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendavia.xingfupl.databinding.FragmentMessageBinding;
import com.zendavia.xingfupl.ui.message_details.controller.ActivityMessageDetails;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.message.adapter.AdapterMessage;

import java.util.Arrays;
import java.util.List;

/**
 * Message center tab: the fixed list of message kinds. A row opens ActivityMessageDetails, which
 * loads the messages of that kind (system_type) from the server.
 */
public class FragmentMessage extends Fragment {
    /**
     * The system_type of each row, in the order of TYPE_NAMES.
     */
    private static final int[] SYSTEM_TYPES = {1, 2, 3};
    /**
     * Must match SYSTEM_TYPES in length and order: tapping the second row sends systemType 2 with
     * the second name. A longer list would make a tap on its fourth row throw
     * ArrayIndexOutOfBoundsException. Arrays.asList gives a fixed-size list, and the adapter keeps
     * it by reference, so adding to it throws UnsupportedOperationException.
     */
    private static final List<String> TYPE_NAMES = Arrays.asList("系统通知", "活动消息", "课程消息");
    private Context context;
    private FragmentMessageBinding viewBind;
    private AdapterMessage adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBind = FragmentMessageBinding.inflate(inflater, container, false);
        // getActivity() is the host activity while the view is being created; it is kept for the
        // adapter and for the Intent built when a row is tapped.
        context = getActivity();
        viewBind.toolbarTitle.setText("消息");
        initRecycler();
        return viewBind.getRoot();
    }

    /*
     * 初始化列表
     * */
    private void initRecycler() {
        adapter = new AdapterMessage(context);
        // The adapter keeps this constant list itself, so every FragmentMessage shares the same
        // row names.
        adapter.setList(TYPE_NAMES);
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(context, ActivityMessageDetails.class);
            // The extras are keyed systemType and typeName; the opened screen has to read these
            // exact keys.
            intent.putExtra("systemType", SYSTEM_TYPES[position]);
            intent.putExtra("typeName", TYPE_NAMES.get(position));
            startActivity(intent);
        });
        // A vertical list in top-to-bottom order, so row position equals the index into both
        // constants.
        viewBind.rvRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        viewBind.rvRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
