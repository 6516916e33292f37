/*
 * Runs the audio screen's file work in AsyncTasks and reports back to the view on the main thread.
 * loadMusic scans external storage for files with the AUDIO extensions and wraps each path in a
 * Music. deleteFiles tries every given path and reports only those actually removed. openMusic
 * builds a view intent typed by the file's extension.
 */
package com.pelvivel.trgs;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.pelvivel.trgs.bean.Music;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

/**
 * Finds the music files on storage, deletes the checked ones and opens one in a player, off the main thread
 * where it touches the files.
 */
public class AudioManagerPresenter extends Presenter {
    /**
     * Extensions with their leading dot, passed to FileItem.findFiles as the ones to collect.
     */
    static final String[] AUDIO = {".mp3", ".wav", ".ogg", ".m4a", ".aac", ".flac", ".amr"};

    private final AudioManagerView view;

    public AudioManagerPresenter(AudioManagerView view) {
        this.view = view;
    }

    public void loadMusic() {
        new AsyncTask<Void, Void, ArrayList<Music>>() {
            @Override
            protected ArrayList<Music> doInBackground(Void... voids) {
                ArrayList<String> paths = new ArrayList<>();
                FileItem.findFiles(Environment.getExternalStorageDirectory(), AUDIO, paths);
                ArrayList<Music> musicList = new ArrayList<>();
                for (String path : paths) {
                    musicList.add(new Music(path));
                }
                return musicList;
            }

            @Override
            protected void onPostExecute(ArrayList<Music> musicList) {
                view.showMusicList(musicList);
            }
        }.execute();
    }

    public void deleteFiles(final HashSet<String> paths) {
        new AsyncTask<Void, Void, HashSet<String>>() {
            @Override
            protected HashSet<String> doInBackground(Void... voids) {
                HashSet<String> deleted = new HashSet<>();
                for (String path : paths) {
                    // A failed delete leaves the path out, so the view can keep that row.
                    if (new File(path).delete()) {
                        deleted.add(path);
                    }
                }
                return deleted;
            }

            @Override
            protected void onPostExecute(HashSet<String> deleted) {
                view.onDeleteComplete(deleted);
            }
        }.execute();
    }

    public void openMusic(String path) {
        // The text after the last dot, lower-cased: /music/Song.MP3 gives mp3. With no dot,
        // lastIndexOf gives -1 and the whole path is used.
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // An unknown extension gives a null MIME type.
        intent.setDataAndType(Uri.fromFile(new File(path)), MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
        view.getActivity().startActivity(intent);
    }
}
