package com.ixrorel.app.tools;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.ixrorel.app.databinding.PraiseToastBinding;

/**
 * 点赞提示，居中显示的自定义 Toast
 */
public class PraiseToastUtil {

    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        PraiseToastBinding binding = PraiseToastBinding.inflate(LayoutInflater.from(context));
        binding.commonToastTv.setText(msg);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(binding.getRoot());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
