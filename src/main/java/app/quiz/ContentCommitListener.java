package app.quiz;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import contentinfo.ContentInfoImpl;

import input.CommitContentListener;

import inputcontent.ContentInfo;

import provider.ContentRequest;
import provider.ViewSource;

import viewcontent.Api31ContentBuilder;
import viewcontent.ContentBuilder;
import viewcontent.ContentReceivers;
import viewcontent.LegacyContentBuilder;

/**
 * Passes content committed by an input method on to `target`, which must be a View, through the
 * receive-content pipeline.
 */
public final class ContentCommitListener implements CommitContentListener, ViewSource {
    public final Object target;

    /**
     * The int argument is ignored. It is the same as the one-argument constructor.
     */
    public ContentCommitListener(int i, Object obj) {
        this.target = obj;
    }

    public boolean onCommitContent(ContentInfo contentInfo, int i, Bundle bundle) {
        boolean z;
        View view = (View) this.target;
        int i2 = Build.VERSION.SDK_INT;
        // the IME asked for read permission on the content URI
        if (i2 >= 25 && (i & 1) != 0) {
            // Read access is granted before any receiver opens the URI. If the grant fails, false
            // is returned, so the input method learns the content was refused.
            try {
                ((ContentInfoImpl) contentInfo.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) ((ContentInfoImpl) contentInfo.impl).getInputContentInfo();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The caller's bundle is copied rather than changed before the content info is
                // added to it.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ContentInfoImpl contentInfoImpl = (ContentInfoImpl) contentInfo.impl;
        ClipData clipData = new ClipData(((ContentInfoImpl) contentInfo.impl).getDescription(), new ClipData.Item(contentInfoImpl.getContentUri()));
        // Both builders get the same clip and the same source value, 2.
        ContentBuilder contentInfoBuilderCompat = i2 >= 31 ? new Api31ContentBuilder(clipData, 2) : new LegacyContentBuilder(clipData, 2);
        contentInfoBuilderCompat.setLinkUri(contentInfoImpl.getLinkUri());
        contentInfoBuilderCompat.setExtras(bundle);
        // performReceiveContent returns the part nobody consumed. Null means everything was taken,
        // which is reported as true.
        if (ContentReceivers.performReceiveContent(view, contentInfoBuilderCompat.build()) == null) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public Object getView(ContentRequest contentRequest) {
        return target;
    }

    public ContentCommitListener(Object obj) {
        this.target = obj;
    }
}
