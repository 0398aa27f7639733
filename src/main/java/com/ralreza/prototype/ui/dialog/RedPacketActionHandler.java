package com.ralreza.prototype.ui.dialog;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.ralreza.library.base.ActivityStack;
import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.data.proto.ActionProto.Action;
import com.ralreza.prototype.data.proto.RewardProtos.RewardAction;
import com.ralreza.prototype.exception.ExceptionMessages;
import com.ralreza.prototype.network.ApiCallback;
import com.ralreza.prototype.network.ApiClient;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

import javax.inject.Inject;

/**
 * A server action that carries a red packet shows DismantleRedDialog on the top screen; tapping it
 * opens the packet (redPacket/open) and the dialog turns to the reward, or back to idle on failure.
 */
public class RedPacketActionHandler implements DismantleRedDialog.DismantleListener, DismantleRedDialog.ActionListener {
    private final ApiClient apiClient;
    private final ActivityStack activityStack;
    private final BaseContext handler;
    private Action.RedPacketItem item;

    @Inject
    public RedPacketActionHandler(ApiClient apiClient, ActivityStack activityStack, BaseContext handler, ActionListener actionListener) {
        this.apiClient = apiClient;
        this.activityStack = activityStack;
        this.handler = handler;
        actionListener.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAction(Action action) {
        Activity top = activityStack.getTopActivity();
        if (action.hasRedPacketItem() && top instanceof FragmentActivity && !((FragmentActivity) top).getSupportFragmentManager().isStateSaved()) {
            item = action.getRedPacketItem();
            DismantleRedDialog.showDialog(((FragmentActivity) top).getSupportFragmentManager(), item, false, true, this)
                    .setActionListener(this);
        }
    }

    @Override
    public void onDismantle(DismantleRedDialog dialog) {
        apiClient.postBytes("redPacket/open", new byte[0], new ApiCallback() {
            @Override
            public void onSuccess(int code, String message, byte[] data, String extra) {
                handler.post(() -> {
                    try {
                        RewardAction.Params reward = RewardAction.Params.parseFrom(data);
                        dialog.showResult(item.getName(), reward.getTitle(), reward.getMessage(), reward.getButtonTitle(),
                                String.format(Locale.ROOT, "%.2f", reward.getMoney() / 100f));
                    } catch (Exception e) {
                        onFailure(e);
                    }
                });
            }

            @Override
            public void onFailure(Exception e) {
                handler.post(() -> {
                    dialog.reset();
                    ExceptionMessages.showError(dialog.getContext(), e);
                });
            }
        });
    }

    @Override
    public void onAction(DismantleRedDialog dialog) {
        dialog.dismiss();
    }
}
