package com.zendavia.xingfupl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every view-binding class inflates its own layout: a layout that lacks a bound view or has another root
 * type fails here by the binding's name.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        File dir = new File(getClass().getResource("/com/zendavia/xingfupl/databinding").toURI());
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            String cls = "com.zendavia.xingfupl.databinding." + name.replace(".class", "");
            try {
                ViewBinding binding = (ViewBinding) Class.forName(cls)
                        .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                View root = binding.getRoot();
                assertTrue(root != null);
                inflated++;
            } catch (InvocationTargetException e) {
                failures.add(cls + ": " + e.getCause());
            }
        }
        assertEquals("bindings that fail: " + failures, 0, failures.size());
        assertEquals(104, inflated);
    }
}
