/*
 * Turns URL-like runs in a TextView's text into clickable spans and separates link taps from other
 * taps. linkify wraps each match in a SensibleUrlSpan and installs a LinkTouchMethod. When the
 * finger lifts, that method lets the span under the touch handle the click and records whether it
 * did, so LinkClickListener can ignore taps that landed on a link.
 */
package com.veldatia.secret.util;

import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LinkUtils {

    /**
     * Group 1 is the whole URL: the scheme http, https, ftp or boohee, then :// and one or more of
     * the listed characters, so the URL ends at a space.
     */
    public static final Pattern urlPattern = Pattern.compile(
            "((https?|ftp|boohee)(:\\/\\/[-_.!~*\\'()a-zA-Z0-9;\\/?:\\@&=+\\$,%#]+))");

    public static void linkify(TextView textView, OnLinkClickListener listener) {
        linkify(textView, listener, null);
    }

    public static void linkify(TextView textView, OnLinkClickListener listener, String regex) {
        String textNew = textView.getText().toString();
        if (TextUtils.isEmpty(textNew)) {return;}
        SpannableString spannableString = new SpannableString(textNew);
        // A null or empty regex falls back to urlPattern; a custom regex must define capturing
        // group 1, because only that group becomes the span.
        Pattern pattern = TextUtils.isEmpty(regex) ? urlPattern : Pattern.compile(regex);
        Matcher matcher = pattern.matcher(textNew);
        while (matcher.find()) {
            SensibleUrlSpan urlSpan = new SensibleUrlSpan(matcher.group(1), pattern, listener);
            spannableString
                    .setSpan(urlSpan, matcher.start(1), matcher.end(1),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
        LinkTouchMethod touchMethod = new LinkTouchMethod();
        textView.setMovementMethod(touchMethod);
        // Without a listener, no click listener is set, and a link tap opens the URL through
        // URLSpan.
        if (listener != null) {
            textView.setOnClickListener(new LinkClickListener(touchMethod, listener));
        }
    }

    static class LinkTouchMethod extends LinkMovementMethod {
        private boolean handled;
        private String  url;

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                handled = false;
                url = null;
                // The touch point is moved into text-layout coordinates by removing the padding
                // and adding the scroll, then mapped to a character offset.
                int x = (int) event.getX();
                int y = (int) event.getY();

                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                if (link.length != 0) {
                    // The cast assumes every clickable span in the text is a SensibleUrlSpan, as
                    // linkify sets them.
                    SensibleUrlSpan urlSpan = (SensibleUrlSpan) link[0];
                    handled = urlSpan.handleClick(widget);
                    url = urlSpan.getURL();
                    return handled;
                }
            }
            // Other actions, and lifts that miss every link, go to LinkMovementMethod, but false
            // is returned so the TextView can still report its own click.
            super.onTouchEvent(widget, buffer, event);
            return false;
        }

        public boolean isHandled() {
            return handled;
        }

        public String getUrl() {
            return url;
        }
    }

    static class SensibleUrlSpan extends URLSpan {
        private Pattern          pattern;
        private OnLinkClickListener listener;

        public SensibleUrlSpan(String url, Pattern pattern) {
            this(url, pattern, null);
        }

        public SensibleUrlSpan(String url, Pattern pattern, OnLinkClickListener listener) {
            super(url);
            this.pattern = pattern;
            this.listener = listener;
        }

        /**
         * The whole URL is rechecked with matches() rather than find(). Only a full match is
         * handled, by the listener or else by URLSpan's default click, and the result tells
         * LinkTouchMethod whether this was a link tap.
         */
        public boolean handleClick(View view) {
            boolean match = pattern.matcher(getURL()).matches();
            if (match) {
                if (listener != null) {
                    listener.onUrlClick(getURL());
                } else {
                    super.onClick(view);
                }
            }
            return match;
        }
    }

    public interface OnLinkClickListener {
        void onClick();

        void onUrlClick(String url);
    }
}
