// Stand-in for yuruiyin RichEditor (not served): an EditText that inserts images as blocks on their own line and returns its
// content as text and image blocks.
package com.yuruiyin.richeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.yuruiyin.richeditor.callback.OnImageClickListener;
import com.yuruiyin.richeditor.model.BlockImageSpanVm;
import com.yuruiyin.richeditor.model.RichEditorBlock;
import com.yuruiyin.richeditor.span.BlockImageSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RichEditText extends EditText {

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void insertBlockImage(String path, BlockImageSpanVm blockImageSpanVm, OnImageClickListener listener) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = blockImageSpanVm.getWidth() > 0 ? blockImageSpanVm.getWidth() : Math.max(options.outWidth, 1);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= width) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        Drawable drawable = bitmap == null ? new ColorDrawable(0xffeeeeee) : new BitmapDrawable(getResources(), bitmap);
        int height = bitmap == null ? width / 2 : width * bitmap.getHeight() / bitmap.getWidth();
        drawable.setBounds(0, 0, width, height);

        Editable text = getText();
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), start);
        SpannableStringBuilder block = new SpannableStringBuilder();
        if (start > 0 && text.charAt(start - 1) != '\n') {
            block.append('\n');
        }
        block.append('\uFFFC');
        block.setSpan(new BlockImageSpan(drawable, blockImageSpanVm, listener), block.length() - 1, block.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        block.append('\n');
        text.replace(start, end, block);
        setSelection(start + block.length());
    }

    public List<RichEditorBlock> getContent() {
        Editable text = getText();
        BlockImageSpan[] spans = text.getSpans(0, text.length(), BlockImageSpan.class);
        Arrays.sort(spans, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        List<RichEditorBlock> blocks = new ArrayList<>();
        int from = 0;
        for (BlockImageSpan span : spans) {
            addText(blocks, text.subSequence(from, text.getSpanStart(span)));
            blocks.add(new RichEditorBlock("image", null, span.getBlockImageSpanVm().getSpanObject()));
            from = text.getSpanEnd(span);
        }
        addText(blocks, text.subSequence(from, text.length()));
        return blocks;
    }

    /** Text between images, one block a line, without the line breaks that set the images apart. */
    private static void addText(List<RichEditorBlock> blocks, CharSequence part) {
        String text = part.toString();
        if (text.startsWith("\n")) {
            text = text.substring(1);
        }
        if (text.endsWith("\n")) {
            text = text.substring(0, text.length() - 1);
        }
        if (text.length() > 0) {
            for (String line : text.split("\n", -1)) {
                blocks.add(new RichEditorBlock("normal_text", line, null));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            for (BlockImageSpan span : getText().getSpans(offset, offset, BlockImageSpan.class)) {
                span.onClick();
            }
        }
        return super.onTouchEvent(event);
    }
}
