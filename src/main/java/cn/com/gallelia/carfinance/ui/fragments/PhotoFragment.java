/*
 * Shows a resource image on a doodle canvas and stamps the icon currently selected in
 * ValidateCarActivity wherever the touch listener asks for a new item. It also keeps a text label
 * for each stamped icon. Hosts drive it from outside: undo and clear act on both the canvas and
 * the labels, and save makes the canvas call onSaved, which writes a JPEG, adds it to the media
 * store and uploads it. The upload result reaches the PhotoCallback given to setListener, while
 * setSkipSave makes the next save only continue. The mug data list is also held here and reset by
 * clear.
 */
package cn.com.gallelia.carfinance.ui.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.app.AppConstants;
import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.ui.fragments.base.BaseFragment;
import cn.com.gallelia.carfinance.util.ImageUtils;
import cn.com.gallelia.carfinance.util.ImagePicker;
import cn.com.gallelia.carfinance.util.FileUtils;
import cn.com.gallelia.carfinance.module.ValidateIconBean;
import cn.com.gallelia.carfinance.module.ValidateMugBean;
import cn.com.gallelia.carfinance.ui.activities.ValidateCarActivity;
import cn.forward.androids.utils.Util;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.DoodleBitmap;
import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleTouchDetector;
import cn.hzw.doodle.IDoodleListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class PhotoFragment extends BaseFragment<BasePresenter> implements ActionCallback {

    /**
     * Both fields hold the same DoodleView, set together in onCreateView; doodle is null until
     * then, which the null checks in undo, clear, refreshView and save guard against.
     */
    private DoodleView doodleView;
    private cn.hzw.doodle.core.IDoodle doodle;
    private DoodleOnTouchGestureListener touchGestureListener;

    /**
     * Label text of each placed sticker, in placing order, so undo can drop the newest.
     */
    private final LinkedList<String> labels = new LinkedList<>();
    /**
     * Loaded once at construction; clear refills this same list and getMugDatas hands out this
     * instance, so callers see those changes.
     */
    private final List<ValidateMugBean> mugDatas = ValidateMugBean.getValidateMugDatas();

    private PhotoCallback listener;

    /**
     * When true, the next onSaved skips writing and uploading, resets the flag and only runs the
     * continuation.
     */
    private boolean skipSave = false;

    /**
     * The resource id is stored under "resId", and onCreateView reads it back, so the fragment
     * must be built here or be given that argument.
     */
    public static PhotoFragment newInstance(int res) {
        final PhotoFragment fragment = new PhotoFragment();
        final Bundle args = new Bundle();
        args.putInt("resId", res);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //创建画板
        final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), getArguments().getInt("resId"));
        // The argument's resource id is decoded as the background image, and one object serves as
        // both the view and the IDoodle.
        doodle = doodleView = new DoodleView(getActivity(), bitmap, new IDoodleListener() {

            @Override
            public void onSaved(cn.hzw.doodle.core.IDoodle doodle, Bitmap bitmap, final Runnable runnable) {
                // One-shot: the flag is cleared before the continuation, so a following save works
                // normally.
                if (skipSave) {
                    skipSave = false;
                    runnable.run();
                    return;
                }
                // bitmap为图片的Bitmap

                File newFile = new File(ImageUtils.createImagePath());
                // Declared outside try so the finally block can close it, also when creating the
                // file fails.
                FileOutputStream fileOutputStream = null;
                try {
                    newFile.createNewFile();
                    fileOutputStream = new FileOutputStream(newFile);
                    // Written as JPEG at quality 95, then registered with the content resolver and
                    // uploaded.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fileOutputStream);
                    cn.forward.androids.utils.ImageUtils.addImage(getActivity().getContentResolver(), newFile.getAbsolutePath());
                    // On success the subscriber's data is cast to String and taken as the uploaded
                    // image's URL; on failure only onFailed is called and the message is dropped.
                    ImagePicker.getInstance().uploadImage(newFile, new ResultSubscriber() {
                        @Override
                        public void onSuccess(Object data) {
                            handleSaved((String) data);
                        }

                        @Override
                        public void onFailMessage(String msg) {
                            if (listener != null) {
                                listener.onFailed();
                            }
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
                    // The continuation runs once uploadImage returns; the upload outcome reaches
                    // listener separately through the subscriber.
                    runnable.run();
                } catch (final Exception e) {
                    // A file that can't be written is a failed save: the caller is told at once and
                    // the save sequence goes on.
                    if (listener != null) {
                        listener.onFailed();
                    }
                    runnable.run();
                } finally {
                    Util.closeQuietly(fileOutputStream);
                }
            }

            @Override
            public void onReady(cn.hzw.doodle.core.IDoodle doodle) {

            }
        });

        // 监听单击、双击事件
        touchGestureListener = new DoodleOnTouchGestureListener(doodleView, new DoodleOnTouchGestureListener.ISelectionListener() {

            @Override
            public void onCreateSelectableItem(cn.hzw.doodle.core.IDoodle doodle, float x, float y) {
                // A null sticker means a new one is created at the touch point.
                addSticker(null, x, y);
            }

            @Override
            public void onSelectedItem(cn.hzw.doodle.core.IDoodle doodle, cn.hzw.doodle.core.IDoodleSelectableItem item, boolean createdInEditMode) {
            }
        });

        // 触摸监听，监听双指缩放、单指拖动、双击、单击等事件。
        DoodleTouchDetector defaultTouchDetector = new DoodleTouchDetector(getActivity(), touchGestureListener);

        doodleView.setDefaultTouchDetector(defaultTouchDetector);

        // Drawing defaults applied before the view is returned: text pen, hand-writing shape, red.
        doodleView.setPen(DoodlePen.TEXT);
        doodleView.setShape(DoodleShape.HAND_WRITE);
        doodleView.setColor(new DoodleColor(Color.RED));
        return doodleView;
    }

    @Override
    protected BasePresenter createPresenter() {
        // BaseFragment calls this in onViewCreated before initViews.
        return new BasePresenter<>(this);
    }

    @Override
    protected void initViews() {

    }


    /**
     * selectedIconResId is used as a drawable resource id, and zero means nothing is selected, so no
     * sticker is placed. When a sticker is passed in, only its bitmap is replaced, yet a label is
     * still added.
     */
    private void addSticker(DoodleBitmap sticker, float x, float y) {
        // Read at each call, so changing the selection in the activity changes the next sticker
        // without telling this fragment.
        int stickerRes = ValidateCarActivity.selectedIconResId;
        if (stickerRes == 0)
            return;

        Bitmap stickerBitmap = BitmapFactory.decodeResource(getResources(), stickerRes);
        if (sticker == null) {
            // Placed at the touch point with the canvas's current size.
            sticker = new DoodleBitmap(doodle, stickerBitmap, doodle.getSize(), x, y);
            doodle.addItem(sticker);
        } else {
            sticker.setBitmap(stickerBitmap);
        }
        doodle.refresh();

        // The label comes from the same resource id; for example, stamping icon a twice and then
        // icon b gives labels [a, a, b].
        labels.add(ValidateIconBean.getTxtByRes(stickerRes));
    }

    public void undo() {
        if (doodle != null) {
            doodle.undo();
        }
        try {
            // On an empty list removeLast throws NoSuchElementException, which is caught, so undo
            // with no labels leaves the list empty.
            labels.removeLast();
        } catch (Exception e) {

        }
    }

    public void clear() {
        if (doodle != null) {
            doodle.clear();
        }
        try {
            labels.clear();
        } catch (Exception e) {

        }
        try {
            // Refilled in place rather than replaced, so the list handed out by getMugDatas stays
            // the live one.
            mugDatas.clear();
            mugDatas.addAll(ValidateMugBean.getValidateMugDatas());
        } catch (Exception e) {

        }
    }

    public Set<String> getLabelSet() {
        // Returns a copy as a set: repeated labels collapse, so [a, a, b] gives {a, b}, and later
        // changes to labels don't reach it.
        return new HashSet<>(labels);
    }

    public List<ValidateMugBean> getMugDatas() {
        return mugDatas;
    }

    public void refreshView() {
        if (doodle != null) {
            doodle.refresh();
        }
    }

    public void save() {
        if (doodle != null) {
            // Triggers the canvas save, which leads to onSaved above; does nothing before
            // onCreateView.
            doodle.save();
        }
    }

    private void handleSaved(String url) {
        if (listener != null) {
            listener.onSaved(url);
        }

        // After the listener is told, the file at AppConstants.imagePath is deleted through
        // FileUtils.
        FileUtils.deleteFile(AppConstants.imagePath);
    }

    public void setListener(PhotoCallback listener) {
        this.listener = listener;
    }

    public void setSkipSave(boolean skipSave) {
        this.skipSave = skipSave;
    }

    /**
     * onSaved gets the uploaded image's URL; onFailed is called when writing the file fails or the
     * upload reports a failure.
     */
    public interface PhotoCallback {
        void onSaved(String url);
        void onFailed();
    }
}
