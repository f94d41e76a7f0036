/*
 * Full-screen activity that hides the navigation bar, gives its FrameLayout to Utils for stacked
 * WebViews, configures the base WebView and loads a fixed page. Back presses unwind in order:
 * first the top WebView on the static Utils.webViewStack, then the base WebView's history, and
 * only then a confirmation dialog that ends the process.
 */
package com.tool.h5client;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.tool.h5client.utils.Utils;

public class MainActivity extends AppCompatActivity {

    private String TAG = MainActivity.class.getName();

    private FrameLayout content;

    private WebView wvTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置APP的UI隐藏
        hideSystemUi();
        //设置View
        setContentView(R.layout.activity_main);

        //设置用于多级WebView的FrameLayout
        content = findViewById(R.id.content);

        //得到最基本的WebView
        wvTask = findViewById(R.id.gameWebView);

        //设置多级WebView用的FrameLayout
        Utils.setMainLayout(content);
        //配置WebView
        Utils.webViewSetting(this, wvTask);
        //加载网址
        wvTask.loadUrl("https://m.game.example/index.html");
    }

    @Override
    public void onBackPressed() {
        // Stacked WebViews always close before the base WebView navigates back.
        if (Utils.webViewStack.size() >= 1){
            // Both peeks must read the same top view, so the pop comes last.
            Utils.webViewStack.peek().destroy();
            content.removeView(Utils.webViewStack.peek());
            Utils.webViewStack.pop();
        } else {
            // If the base WebView is null, the back press does nothing.
            if (wvTask != null){
                if (wvTask.canGoBack()){
                    wvTask.goBack();
                } else {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setTitle("退出?");
                    // The negative-role button carries the confirm label and ends the whole
                    // process. The positive-role button carries the cancel label and only closes
                    // the dialog.
                    dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            System.exit(0);
                        }
                    });
                    dialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.create().show();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 设置APP界面去除导航栏
     */
    private void hideSystemUi() {
        // The two layout flags let content draw behind the system bars. Immersive sticky keeps the
        // navigation bar hidden, and a swipe shows it only briefly.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

}
