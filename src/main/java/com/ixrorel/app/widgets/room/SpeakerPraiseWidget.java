/*
 * Shows a like counter next to a heart icon, and briefly swaps the heart for the avatar of the
 * user who just liked. showPraiseUser puts the avatar in place of the heart and starts a
 * two-second timer that swaps them back; the timer's handle is kept in one field so a newer like
 * cancels the older timer. Detaching from the window restores the heart and disposes the timer.
 * setEnablePraise toggles the icon, the counter and the widget's own selected state together.
 */
package com.ixrorel.app.widgets.room;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrorel.app.R;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.view.AvatarView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SpeakerPraiseWidget extends ConstraintLayout {

    private ImageView imageViewHeart;
    private TextView textViewNumber;
    private AvatarView avatarView;

    /**
     * Handle of the latest two-second avatar timer; null until the first showPraiseUser call and
     * not reset to null after disposal.
     */
    private Disposable disposable;

    public SpeakerPraiseWidget(Context context) {
        this(context, null);
    }

    public SpeakerPraiseWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Put the heart back before detaching, because the timer that would have done it is
        // disposed just below.
        avatarView.setVisibility(GONE);
        imageViewHeart.setVisibility(VISIBLE);
        super.onDetachedFromWindow();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * 设置点赞的数量
     */
    public void setPraiseNumber(int number) {
        // Both branches give the plain decimal text, e.g. 0 gives "0" and 12 gives "12".
        if (number == 0) {
            textViewNumber.setText("0");
        } else {
            textViewNumber.setText(String.valueOf(number));
        }
    }

    /**
     * 设置是否可以点赞
     */
    public void setEnablePraise(boolean enable) {
        imageViewHeart.setEnabled(enable);
        textViewNumber.setEnabled(enable);
        setSelected(enable);
    }

    /**
     * 显示点赞头像
     */
    public void showPraiseUser(UserBean userBean) {
        // Cancels the previous timer so it can't hide the new avatar early; likes at 0 s and 1.5 s
        // keep the second avatar shown until 3.5 s.
        if (disposable != null) {
            avatarView.setVisibility(GONE);
            imageViewHeart.setVisibility(VISIBLE);
            disposable.dispose();
        }
        avatarView.setImage(userBean);
        avatarView.setVisibility(VISIBLE);
        imageViewHeart.setVisibility(GONE);
        // The timer fires off the main thread, so observeOn moves the view changes to the main
        // thread; the error path also restores the heart.
        disposable = Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    avatarView.setVisibility(GONE);
                    imageViewHeart.setVisibility(VISIBLE);
                }, throwable -> {
                    avatarView.setVisibility(GONE);
                    imageViewHeart.setVisibility(VISIBLE);
                });
    }

    private void init(Context context) {
        inflate(context, R.layout.widget_speaker_praise, this);
        avatarView = findViewById(R.id.iv_avatar);
        imageViewHeart = findViewById(R.id.iv_heart);
        textViewNumber = findViewById(R.id.tv_praise_number);
    }

}
