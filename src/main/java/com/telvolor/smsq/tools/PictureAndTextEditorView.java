/*
 * EditText holding mixed text and inline images. insertBitmap decodes an image from a file path or
 * content URI, wraps it in an ImageSpan that records the path, and inserts it at the cursor.
 * getmContentList walks those spans in text order to rebuild an ordered list of text runs and
 * image paths. The span's source path is what ties each picture back to its file.
 */
package com.telvolor.smsq.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.telvolor.smsq.view.activity.ActivityIntroduce;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

// Editor of text and pictures: a picture is an ImageSpan over the placeholder mBitmapTag, its source the path.
public class PictureAndTextEditorView extends AppCompatEditText {
    public PictureAndTextEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Puts the picture at the cursor, scaled down to the editor's width.
    public void insertBitmap(String path) {
        Bitmap bitmap = decode(path);
        // A file or stream that cannot be decoded leaves the text unchanged.
        if (bitmap == null) {
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        // Before the view is laid out its width is 0, so max is not positive and the picture keeps
        // its full size.
        int max = getWidth() - getPaddingLeft() - getPaddingRight();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (max > 0 && w > max) {
            // Keeps the aspect ratio: 2000 x 1500 into max 1000 gives h = 1500 * 1000 / 2000 =
            // 750. Multiplying before dividing avoids losing precision to integer division.
            h = h * max / w;
            w = max;
        }
        drawable.setBounds(0, 0, w, h);
        SpannableString picture = new SpannableString(ActivityIntroduce.mBitmapTag);
        picture.setSpan(new ImageSpan(drawable, path), 0, picture.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // getSelectionStart is -1 when there is no cursor; clamping puts the picture at the very
        // start then.
        getText().insert(Math.max(getSelectionStart(), 0), picture);
    }

    // Text pieces (trimmed, blank ones left out) and picture paths in their order.
    public List<String> getmContentList() {
        final Editable text = getText();
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        // The result must follow on-screen order, so spans are sorted by start offset rather than
        // taken in the order getSpans returns them.
        Arrays.sort(spans, new Comparator<ImageSpan>() {
            @Override
            public int compare(ImageSpan a, ImageSpan b) {
                return text.getSpanStart(a) - text.getSpanStart(b);
            }
        });
        List<String> list = new ArrayList<>();
        int from = 0;
        for (ImageSpan span : spans) {
            // Each slice ends at a span start and the next begins at its end, so the placeholder
            // characters under a picture never reach the list.
            addText(list, text.subSequence(from, text.getSpanStart(span)));
            list.add(span.getSource());
            from = text.getSpanEnd(span);
        }
        // E.g. "Hi", picture a, two spaces, picture b gives [Hi, a, b]; addText drops the blank
        // run between the pictures.
        addText(list, text.subSequence(from, text.length()));
        return list;
    }

    private static void addText(List<String> list, CharSequence piece) {
        String s = piece.toString().trim();
        if (!s.isEmpty()) {
            list.add(s);
        }
    }

    private Bitmap decode(String path) {
        // Strings starting with "content:" are opened as content URIs through the ContentResolver;
        // anything else is decoded as a file path.
        if (!path.startsWith("content:")) {
            return BitmapFactory.decodeFile(path);
        }
        try (InputStream in = getContext().getContentResolver().openInputStream(Uri.parse(path))) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
