/*
 * Turns rich content committed by an input method into a ContentInfoCompat and offers it to the
 * target view. If the API level and flags call for it, it first requests read permission on the
 * content URI and puts the wrapped InputContentInfo in a copied extras bundle. The clip, link URI
 * and extras then go to ViewCompat.performReceiveContent, and the result tells the input method
 * whether the commit was handled.
 */
package app.quiz;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import provider.ContentRequest;
import provider.ViewSource;

public final class ContentCommitListener implements InputConnectionCompat.OnCommitContentListener, ViewSource {
    public final Object target;

    /**
     * kind is accepted but not stored; both constructors keep only the target.
     */
    public ContentCommitListener(int kind, Object target) {
        this.target = target;
    }

    public boolean onCommitContent(InputContentInfoCompat contentInfo, int flags, Bundle bundle) {
        boolean consumed;
        // target must be a View here, while getView hands back the same object without any cast.
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // the IME asked for read permission on the content URI
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                contentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // A failed permission request reports the commit as not handled, and the view is
                // never offered the content.
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) contentInfo.unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // Copying leaves the caller's bundle unchanged when the content info is added to
                // it.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        InputContentInfoCompat contentInfoImpl = contentInfo;
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfoImpl.getContentUri()));
        // The builder gets the clip and the input method as its source.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);
        builder.setLinkUri(contentInfoImpl.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns whatever part the view's receivers did not take; null
        // means all of it was used, so the input method is told the commit succeeded.
        if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
            consumed = true;
        } else {
            consumed = false;
        }
        return consumed;
    }

    @Override
    public Object getView(ContentRequest contentRequest) {
        return target;
    }

    public ContentCommitListener(Object target) {
        this.target = target;
    }
}
