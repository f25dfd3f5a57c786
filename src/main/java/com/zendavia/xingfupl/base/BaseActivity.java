package com.zendavia.xingfupl.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common parent of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {
}
