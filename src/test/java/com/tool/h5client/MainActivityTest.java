/*
 * Runs MainActivity under Robolectric and checks four things: the start-up full-screen flags and
 * game URL, window layers created through the chrome client, back presses closing layers newest
 * first or walking the game's history, and the quit prompt when nothing is left to go back to.
 * openWindow copies the message WebView itself would send, so the chrome client installed by Utils
 * can be driven directly.
 */
package com.tool.h5client;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.tool.h5client.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private FrameLayout content;
    private WebView game;

    @Before
    public void start() {
        // The stack is static and outlives each activity, so without this views from an earlier
        // test would stay on it.
        Utils.webViewStack.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        content = activity.findViewById(R.id.content);
        game = activity.findViewById(R.id.gameWebView);
    }

    //页面开新窗口时WebView所做的
    private WebView openWindow(WebView from) {
        // Target is a main-looper handler because sendToTarget posts to it; obj must be a
        // transport belonging to the opening view.
        Message msg = Message.obtain(new Handler(Looper.getMainLooper()));
        msg.obj = from.new WebViewTransport();
        assertTrue(shadowOf(from).getWebChromeClient().onCreateWindow(from, false, true, msg));
        // sendToTarget posts the message with what 0, so this proves the client sent it.
        assertTrue(msg.getTarget().hasMessages(0));
        return ((WebView.WebViewTransport) msg.obj).getWebView();
    }

    @Test
    public void startsFullScreenWithGameLoaded() {
        assertSame(content, game.getParent());
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
                activity.getWindow().getDecorView().getSystemUiVisibility());
        assertEquals("https://m.game.example/index.html", shadowOf(game).getLastLoadedUrl());
    }

    @Test
    public void layersOpenAndBackClosesNewestFirst() {
        WebView first = openWindow(game);
        WebView second = openWindow(first);
        assertArrayEquals(new Object[] {first, second}, Utils.webViewStack.toArray());
        // Child 0 is the game view, so the second layer lands at index 2, on top.
        assertSame(second, content.getChildAt(2));
        assertTrue(second.getSettings().getJavaScriptCanOpenWindowsAutomatically());
        activity.onBackPressed();
        assertTrue(shadowOf(second).wasDestroyCalled());
        // Closing a layer both destroys it and detaches it from the layout.
        assertNull(second.getParent());
        assertSame(first, Utils.webViewStack.peek());
        activity.onBackPressed();
        assertTrue(Utils.webViewStack.isEmpty());
        // Only the game view is left once every layer is closed.
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void backWalksGameHistory() {
        assertNotNull(shadowOf(game).getWebViewClient());
        // Two entries make going back possible, so back should call goBack once instead of
        // prompting.
        shadowOf(game).pushEntryToHistory("a");
        shadowOf(game).pushEntryToHistory("b");
        activity.onBackPressed();
        assertEquals(1, shadowOf(game).getGoBackInvocations());
    }

    @Test
    public void backAtStartAsksBeforeQuitting() {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); //取消
        // Runs pending main-looper work so the dismissal has taken effect before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
