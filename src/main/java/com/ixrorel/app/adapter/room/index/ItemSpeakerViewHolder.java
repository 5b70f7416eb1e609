/*
 * Binds one speaker cell in the room list: avatar, name with an admin badge, a mike marker for
 * mute or missing mic permission, a level icon and a praise counter. A bind whose payloads contain
 * "speak_anim" only replays the speaking animation, and a one-second main-thread timer stops it. A
 * full bind redraws everything and attaches click handlers. Tapping the praise widget opens a
 * contribution dialog, and tapping anywhere else on the row opens the user's profile page.
 */
package com.ixrorel.app.adapter.room.index;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrorel.app.R;
import com.ixrorel.app.bean.event.RoomPraiseEvent;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.pop.TopToast;
import com.ixrorel.app.network.room.RoomUserDigTask;
import com.ixrorel.app.page.room.UserInfoActivity;
import com.ixrorel.app.page.room.dialog.RoomContributionDialogFragment;
import com.ixrorel.app.room.bean.JoinRoomBean;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.ixrorel.app.widgets.room.SpeakerPraiseWidget;
import com.ixrorel.basic.anim.AnimatorListener;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.view.SingleClick;
import com.facebook.drawee.view.SimpleDraweeView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ItemSpeakerViewHolder extends RecyclerView.ViewHolder {

    final LottieAnimationView praiseAnimView;
    final LottieAnimationView speakAnimView;
    final View rootView;
    final AvatarView avatarIv;
    final TextView nameTv;
    final SimpleDraweeView mikeIcon;
    private final SimpleDraweeView vIcon;
    private final SpeakerPraiseWidget praiseWidget;

    /**
     * Holds at most the one pending stop timer from doSpeakAnim; clearing it cancels that timer
     * before a new one is added.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    ItemSpeakerViewHolder(@NonNull View itemView) {
        super(itemView);
        rootView = itemView;
        speakAnimView = itemView.findViewById(R.id.tag_speak);
        praiseAnimView = itemView.findViewById(R.id.tag_praise);
        avatarIv = itemView.findViewById(R.id.iv_avatar);
        nameTv = itemView.findViewById(R.id.tv_name);
        mikeIcon = itemView.findViewById(R.id.icon_mike);
        vIcon = itemView.findViewById(R.id.icon_user_v);
        praiseWidget = itemView.findViewById(R.id.widget_praise);
    }

    /**
     * A payload list containing "speak_anim" means only speaking activity changed, so the method
     * returns after the animation and leaves every other view as last bound. Null or other
     * payloads do a full rebind.
     */
    void setUser(RoomUserBean user, List<Object> payloads) {
        if (payloads != null && payloads.contains("speak_anim")) {
            doSpeakAnim();
            return;
        }
        avatarIv.setImage(user);
        nameTv.setText(user.getDisplayName());
        // A resource id of 0 removes the left drawable, so a recycled cell drops a stale admin
        // badge.
        nameTv.setCompoundDrawablesWithIntrinsicBounds(user.isAdmin() ? R.drawable.icon_user_admin : 0, 0, 0, 0);
        // The mike marker shows in two cases: the cell is the current user and RECORD_AUDIO is not
        // granted, or the user has a speaking role and is muted. Otherwise it is INVISIBLE and
        // keeps its layout space.
        boolean noPermission = ContextCompat.checkSelfPermission(mikeIcon.getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED;
        mikeIcon.setVisibility((CurrentData.user().isSelf(user) && noPermission) || (user.getRole().isSpeak() && user.isMute()) ? View.VISIBLE : View.INVISIBLE);
        // The level icon shows when either id is positive, and a positive getLaveIcon wins over
        // getUserIcon. For example, values 3 and 5 load getIcon(2, 3). With both at or below 0 the
        // icon is hidden.
        if (user.getUserIcon() <= 0 && user.getLaveIcon() <= 0) {
            vIcon.setVisibility(View.INVISIBLE);
        } else {
            vIcon.setVisibility(View.VISIBLE);
            if (user.getLaveIcon() > 0) {
                vIcon.setImageURI(CurrentData.remoteConfig().getIcon(2, user.getLaveIcon()));
            } else {
                vIcon.setImageURI(CurrentData.remoteConfig().getIcon(1, user.getUserIcon()));
            }
        }
        praiseWidget.setPraiseNumber((int) user.getPopularity());
        // Each listener gets its own OnClick bound to this user, and OnClick tells the two views
        // apart by view id.
        praiseWidget.setOnClickListener(new OnClick(user));
        rootView.setOnClickListener(new OnClick(user));
    }

    /**
     * The section calls this after each full bind to apply its section-wide praise flag to the
     * widget.
     */
    void setCanPraise(boolean canPraise) {
        praiseWidget.setEnablePraise(canPraise);
    }

    /**
     * Hands a user to the widget to display as a praiser; the section calls this once per queued
     * entry.
     */
    void addPraiseUser(UserBean userBean) {
        praiseWidget.showPraiseUser(userBean);
    }

    /**
     * Starts the looping speaking animation only if it is not already running, then restarts the
     * one-second stop timer. Repeated speak payloads within a second therefore keep it playing,
     * and it stops one second after the last call.
     */
    private void doSpeakAnim() {
        if (!speakAnimView.isAnimating()) {
            speakAnimView.setAnimation("anim/home_speaking.json");
            speakAnimView.setImageAssetsFolder("anim/");
            speakAnimView.setRepeatCount(ValueAnimator.INFINITE);
            speakAnimView.setVisibility(View.VISIBLE);
            speakAnimView.playAnimation();
        }
        // Clearing first drops the earlier timer so it cannot stop the animation before the new
        // second has passed.
        disposables.clear();
        disposables.add(
                Observable.timer(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Consumer<Long>) aLong -> {
                            speakAnimView.cancelAnimation();
                            speakAnimView.setVisibility(View.INVISIBLE);
                            // Removes the finished timer from the container so the next call
                            // starts from an empty one.
                            disposables.clear();
                        })
        );
    }

    private void doPraise(View view, String roomId, String digUserId) {
        RoomUserDigTask roomUserDigTask = new RoomUserDigTask();
        roomUserDigTask.addParams("roomId", roomId);
        roomUserDigTask.addParams("digUserId", digUserId);
        HttpTool.post(roomUserDigTask, new Response<JoinRoomBean>() {
            @Override
            public void onSuccess(JoinRoomBean data) {
                EventBus.getDefault().post(new RoomPraiseEvent(data.getDelayTime()));
                // 播放点赞动画
                if (!praiseAnimView.isAnimating()) {
                    praiseAnimView.setAnimation("anim/home_heart.json");
                    praiseAnimView.setImageAssetsFolder("anim/");
                    praiseAnimView.setVisibility(View.VISIBLE);
                    praiseAnimView.playAnimation();
                    praiseAnimView.addAnimatorListener(new AnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            praiseAnimView.setVisibility(View.GONE);
                        }
                    });
                }
            }

            @Override
            public void onFailure(int code, String message) {
                TopToast.show(view, message);
            }
        });


    }

    /**
     * Click handler that carries the bound user and routes by the clicked view's id.
     */
    private class OnClick extends SingleClick {

        private final RoomUserBean user;

        public OnClick(RoomUserBean user) {
            this.user = user;
        }

        @Override
        protected void onDo(View view) {
            // The praise widget shares this handler with the row, so its id selects the dialog
            // path; any other view opens the profile.
            if (view.getId() == R.id.widget_praise) {
                // Requires the widget's context to be a FragmentActivity; any other context makes
                // this cast throw ClassCastException.
                RoomContributionDialogFragment.Companion.newInstance(user)
                        .show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "contribution_dialog");
                return;
            }
            Intent intent = new Intent(view.getContext(), UserInfoActivity.class);
            // The user travels as the "user_bean" extra, which putExtra accepts only for a
            // Serializable or Parcelable object.
            intent.putExtra("user_bean", user);
            view.getContext().startActivity(intent);
        }
    }
}
