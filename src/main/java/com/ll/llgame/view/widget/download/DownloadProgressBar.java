/*
 * A TextView used as a game's download button. bindSoftData stores the game and refreshState works
 * out the state, from an installed package first, then the finished apk, then a partial ".part"
 * file, and shows a label. onClick tells the listener the current state and then acts on it.
 * download runs DownloadHelper on a new thread and posts progress and the final result back to the
 * main thread. Because of this, state and progress are changed only on the main thread.
 */
package com.ll.llgame.view.widget.download;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.common.data.GameInfo;
import com.ll.llgame.config.StoragePaths;
import com.veltevio.basic_lib.util.FileOpener;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.download.DownloadHelper;

import java.io.File;

/**
 * A game's download button. Its state (2001 not downloaded, 2002 downloading, 2004 paused, 2005
 * downloaded, 2007 installed) is told to the listener on every tap; then the tap downloads the
 * game's package file into StoragePaths.downloadsDir (2001, 2004), installs it (2005) or opens the
 * game (2007).
 */
public class DownloadProgressBar extends TextView implements View.OnClickListener {
    public interface DownloadProgressListener {
        void onClick(int state);
    }

    private DownloadProgressListener listener;
    private GameInfo.SoftInfo softData;
    /**
     * Stays 2001 until a game is bound and refreshState finds something else.
     */
    private int state = 2001;
    private int progress;

    public DownloadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(this);
        refreshState();
    }

    public void setIsLargeBtn(boolean large) {
        // 44 dp times the screen density, rounded; for example, density 3.0 gives 132 px. Small
        // buttons drop the minimum height to 0.
        setMinHeight(large ? Math.round(44 * getResources().getDisplayMetrics().density) : 0);
    }

    public void setButtonTextSize(int sp) {
        setTextSize(sp);
    }

    public void setOnProgressListener(DownloadProgressListener listener) {
        this.listener = listener;
    }

    public void bindSoftData(GameInfo.SoftInfo softData) {
        this.softData = softData;
        refreshState();
    }

    public int getState() {
        return state;
    }

    private File apkFile() {
        // Needs softData to be bound; every caller here checks that first.
        return new File(StoragePaths.downloadsDir, softData.getBase().getPkgName() + ".apk");
    }

    /** Unless a download runs, reads the state again from the installed apps and the download folder; shows it. */
    public void refreshState() {
        // During a download the stored 2002 is kept, because re-reading the files would see the
        // ".part" file and show 2004 in the middle of the download.
        if (state != 2002 && softData != null) {
            File apk = apkFile();
            // An installed package wins over the files, so an installed game shows 2007 even when
            // its apk is still in the downloads folder.
            state = getContext().getPackageManager().getLaunchIntentForPackage(softData.getBase().getPkgName()) != null ? 2007
                    : apk.exists() ? 2005 : new File(apk.getPath() + ".part").exists() ? 2004 : 2001;
        }
        // While downloading, the progress is appended to the label, for example 40 gives the
        // downloading text followed by "40%".
        setText(state == 2002 ? "下载中 " + progress + "%" : state == 2004 ? "继续" : state == 2005 ? "安装" : state == 2007 ? "打开" : "下载");
    }

    @Override
    public void onClick(View v) {
        // The listener hears every tap, including taps during a download and taps made before any
        // game is bound.
        if (listener != null) {
            listener.onClick(state);
        }
        if (softData == null) {
            return;
        }
        // A tap in state 2002 does nothing after the listener call, so a second download cannot
        // start while one runs.
        if (state == 2001 || state == 2004) {
            download(softData.getBase().getPackageFile().getUrl(), apkFile());
        } else if (state == 2005) {
            // The cast needs the button to sit in an Activity; the FileProvider authority built
            // here is the package name followed by ".fileProvider".
            FileOpener.open((Activity) getContext(), apkFile(), file ->
                    FileProvider.getUriForFile(getContext(), AppContext.getPackageName() + ".fileProvider", file));
        } else if (state == 2007) {
            getContext().startActivity(getContext().getPackageManager().getLaunchIntentForPackage(softData.getBase().getPkgName()));
        }
    }

    /** Downloads into a ".part" file, named as the apk once complete; a failed download stays paused (2004). */
    private void download(String url, File apk) {
        Handler main = new Handler(Looper.getMainLooper());
        File part = new File(apk.getPath() + ".part");
        // Setting 2002 before refreshState makes that method keep the state and show 0%.
        state = 2002;
        progress = 0;
        refreshState();
        new Thread(() -> {
            boolean done = DownloadHelper.download(url, part.getPath(), (total, current, args) -> main.post(() -> {
                // The callback runs on the download thread, so the update is posted to the main
                // thread; 100L makes the product long, e.g. current 512 of total 2048 gives 25.
                progress = (int) (current * 100L / total);
                refreshState();
            })) && part.renameTo(apk);
            main.post(() -> {
                state = done ? 2005 : 2004;
                // With the state no longer 2002, refreshState re-reads the files, so a finished
                // download normally shows 2005, or 2007 if the game is already installed.
                refreshState();
            });
        }).start();
    }
}
