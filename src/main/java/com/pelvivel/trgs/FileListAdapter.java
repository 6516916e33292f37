/*
 * Single-section adapter that lists files under a header showing selection state, plus an empty
 * footer. Each row shows a thumbnail, name, modified time and size, and tapping its check toggles
 * the FileItem. Toggling, select-all and removal all call notifyAllChanged, and the header bind
 * that follows recounts the selection. bindHeader derives selectedPaths and allSelected and posts
 * a SelectStateEvent, so these are only as current as the last header bind.
 */
package com.pelvivel.trgs;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.pelvivel.cleaner.francis.cony.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.DateFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class FileListAdapter extends SectionAdapter {
    private List<FileItem> items;
    private Context context;

    /**
     * Rebuilt in each bindHeader from the items marked selected; getSelectedPaths returns this
     * same set.
     */
    private HashSet<String> selectedPaths;
    
    private final int SECTION_COUNT = 1;
    public FileListAdapter(Context context, List<FileItem> items) {
        super(context);
        
        this.context=context;
        this.items = items;
        
        selectedPaths = new HashSet<>();
    }
    
    public List<FileItem> getItems(){
        return items;
    }

    @Override
    public int getSectionCount() {
        return SECTION_COUNT;
    }

    @Override
    public int getItemCount(int section) {
        return items.size();
    }

    @Override
    public int getHeaderLayout(int section) {

        return R.layout.e9;
    }

    @Override
    public int getItemLayout(int section) {
        
        return R.layout.bh;
    }

    @Override
    public int getFooterLayout(int section) {

        return R.layout.e_;
    }

    @Override
    public boolean hasHeader(int section) {

        return true;
    }

    
    private boolean allSelected = false;

    public boolean isAllSelected() {
        return allSelected;
    }
    @Override
    public void bindHeader(SectionViewHolder holder, int section) {

        // Cleared first so paths of deselected or removed items do not stay behind.
        selectedPaths.clear();

        long selectSize = 0;
        int totalSelected =0;

        for(int i=0;i<items.size();i++){
            if(items.get(i).isSelected()){
                String fPath = items.get(i).getPath();
                File f = new File(fPath);
                // Size is read from disk on each bind; File.length gives 0 for a file that does
                // not exist.
                selectSize+=f.length();
                totalSelected++;
                selectedPaths.add(fPath);
            }
        }


        ImageView view = (ImageView) holder.getView(R.id.f9);
        // Three cases: every item selected, with at least one item, gives a selected, disabled
        // icon and the total size. Some but not all selected gives a deselected, enabled icon.
        // None selected, or an empty list, gives a deselected, disabled icon and empty size text.
        // E.g. 3 items with 2 selected posts SelectStateEvent(false,true).
        if(items.size()==totalSelected&&totalSelected!=0){
            EventBus.getDefault().post(new SelectStateEvent(true,false));
            view.setSelected(true);
            view.setEnabled(false);

            holder.setText(R.id.ov, SizeFormatter.format(selectSize));
            allSelected=true;
        }else if(totalSelected!=items.size()&&totalSelected!=0){
            EventBus.getDefault().post(new SelectStateEvent(false,true));
            view.setSelected(false);
            view.setEnabled(true);
            holder.setText(R.id.ov, SizeFormatter.format(selectSize));
            allSelected=false;
        }
        else{
            EventBus.getDefault().post(new SelectStateEvent(false,false));
            view.setSelected(false);
            view.setEnabled(false);
            holder.setText(R.id.ov, "");
            allSelected=false;
        }

        //全选按钮
        holder.getView(R.id.ku).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAll(!isAllSelected());
            }
        });

    }
    @Override
    public void bindItem(SectionViewHolder holder, int section, int index) {
        final FileItem item = items.get(index);
        File f = new File(item.getPath());

        AdLoadedInfo.with(mContext).load(f)
                .prepare()
                .into((ImageView) holder.getView(R.id.eq));
        holder.setText(R.id.o_, f.getName());
        // Short date and time in the device's default locale.
        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.SHORT,Locale.getDefault());
        holder.setText(R.id.o2, format.format(f.lastModified()));
        holder.setText(R.id.on, SizeFormatter.format(f.length()));
        holder.getView(R.id.fm).setSelected(item.isSelected());
        holder.getView(R.id.fm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleItem(item);
            }
        });

    }

    @Override
    public void bindFooter(SectionViewHolder holder, int section) {

    }

    /**
     * Flips one item and refreshes everything, which reruns bindHeader and posts its event again.
     */
    public void toggleItem(FileItem item){
        item.setSelected(!item.isSelected());
        notifyAllChanged();
    }

    public void selectAll(boolean isAll){
        if(isAll){
            for(int i=0;i<items.size();i++){
                items.get(i).setSelected(true);
            }
            allSelected=isAll;
        }else{
            for(int i=0;i<items.size();i++){
                items.get(i).setSelected(false);
            }
            allSelected=isAll;
        }

        notifyAllChanged();
    }

    public HashSet<String> getSelectedPaths(){
        return selectedPaths;
    }

    /**
     * Removes items whose path is in paths, then refreshes so the header recounts.
     */
    public void removeItems(HashSet<String> paths){

        for(String path:paths){

            for(int i=0;i< items.size();i++){

                if(items.get(i).getPath().equals(path)){
                    items.remove(i);
                }

            }
            
        }

        notifyAllChanged();

    }

    @Override
    public boolean hasFooter(int section) {
        return true;
    }
}
