/*
 * Activity that switches between tagged fragments in one container. InitFragment must run first,
 * since the other methods use the stored tags and manager. TurnTabFragment hides the fragments of
 * the other tags and shows or adds the chosen one in one transaction, and GetFragmentVisible reads
 * the result.
 */
package com.zq.common.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;

import com.zq.common.webview.upload.WebViewImageUploadHelper;

import java.util.List;

/**
 * 以标签切换Fragment的界面：同一时间只显示一个标签的Fragment，其它的隐藏
 */
public class BaseFragmentActivity extends Activity {
    protected FragmentManager fMgr;

    private List<String> tags;
    private int containerViewId;
    private boolean allowStateLoss;

    /**
     * @param tags            所有标签
     * @param containerViewId Fragment的容器
     * @param allowStateLoss  切换时是否允许丢失状态
     * @param manager         使用的FragmentManager，为null时用本界面的
     */
    public void InitFragment(List<String> tags, int containerViewId, boolean allowStateLoss,
            FragmentManager manager) {
        this.tags = tags;
        this.containerViewId = containerViewId;
        this.allowStateLoss = allowStateLoss;
        fMgr = manager != null ? manager : getFragmentManager();
    }

    /**
     * 标签的Fragment已加入且正在显示
     */
    public boolean GetFragmentVisible(String tag) {
        Fragment fragment = fMgr.findFragmentByTag(tag);
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }

    /**
     * 显示标签的Fragment（已存在的直接显示，否则加入fragment），隐藏其它标签
     */
    public void TurnTabFragment(String tag, Fragment fragment) {
        FragmentTransaction transaction = fMgr.beginTransaction();
        // Only tags given to InitFragment are hidden; a fragment added under any other tag stays
        // as it is.
        for (String other : tags) {
            Fragment shown = fMgr.findFragmentByTag(other);
            if (shown != null && !other.equals(tag)) {
                transaction.hide(shown);
            }
        }
        // The fragment argument is used only the first time a tag is shown. With tags home and me,
        // the first call for me adds it and hides home.
        Fragment existing = fMgr.findFragmentByTag(tag);
        if (existing != null) {
            transaction.show(existing);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
        if (allowStateLoss) {
            // commit throws IllegalStateException once the state is saved, so allowStateLoss
            // chooses between failing and possibly losing this change on restore.
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
        // Running the transaction now lets GetFragmentVisible see the new state at once.
        fMgr.executePendingTransactions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, whatever its request code.
        WebViewImageUploadHelper.getInstance(this).onActivityResult(requestCode, resultCode, data);
    }
}
