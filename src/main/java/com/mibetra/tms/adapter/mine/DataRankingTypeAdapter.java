/*
 * Fills one row of a driver ranking list for a single ranking type chosen at construction. Ranks 1
 * to 3 show a medal image and any other rank shows its number as text. The row also shows the
 * driver name, a count and a value, whose suffixes depend on the type. The row flagged with
 * is_self 1 is drawn in accent colors.
 */
package com.mibetra.tms.adapter.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibetra.tms.R;
import com.mibetra.tms.adapter.base.AbsAdapter;
import com.mibetra.tms.adapter.base.AbsViewHolder;
import com.mibetra.tms.bean.mine.DriverRankListBean;

public class DataRankingTypeAdapter extends AbsAdapter<DriverRankListBean.DriverRankItemBean> {
    private Context ctx;
    /**
     * Fixed for the adapter's lifetime; it picks the count's unit suffix and whether the value
     * gets a percent sign.
     */
    private int type;

    public DataRankingTypeAdapter(Context ctx, int type) {
        super(ctx);
        this.ctx = ctx;
        this.type = type;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_data_ranking_type;
    }

    @Override
    public void bindData(AbsViewHolder holder, final int position, final DriverRankListBean.DriverRankItemBean item) {
        // Only the first row hides its dividing line; INVISIBLE rather than GONE keeps the line's
        // space, so the first row is laid out like the others.
        if (position == 0) {
            holder.getView(R.id.dividing_line).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.dividing_line).setVisibility(View.VISIBLE);
        }
        // Ranks 1, 2 and 3 swap the text for an image; any other rank, including 0 or a negative
        // number, is shown as text, so rank 7 reads "7".
        if(item.getRank() == 1 || item.getRank() ==2 || item.getRank() == 3){
            holder.getView(R.id.img_rank).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_rank).setVisibility(View.GONE);
            if(item.getRank() == 1){
                ((ImageView)holder.getView(R.id.img_rank)).setImageResource(R.mipmap.one);
            }else if(item.getRank() == 2){
                ((ImageView)holder.getView(R.id.img_rank)).setImageResource(R.mipmap.two);
            }else if(item.getRank() == 3){
                ((ImageView)holder.getView(R.id.img_rank)).setImageResource(R.mipmap.three);
            }
        }else{
            holder.getView(R.id.img_rank).setVisibility(View.GONE);
            holder.getView(R.id.tv_rank).setVisibility(View.VISIBLE);
            ((TextView)holder.getView(R.id.tv_rank)).setText(String.valueOf(item.getRank()));
        }

        ((TextView)holder.getView(R.id.tv_driver_name)).setText(item.getDriver_name());
        // Types 1 to 5 append "笔" to the count and every other type appends "车"; count 12 under
        // type 6 reads "12车".
        if(type==1||type==2||type==3||type==4||type==5){
            ((TextView)holder.getView(R.id.tv_waybill_count)).setText(item.getNumber()+"笔");
        }else {
            ((TextView) holder.getView(R.id.tv_waybill_count)).setText(item.getNumber() + "车");
        }
        // Only type 1 shows the value unchanged; every other type appends "%", so value "98.5"
        // under type 2 reads "98.5%".
        if(type == 1){
            ((TextView)holder.getView(R.id.tv_aging)).setText(item.getValue());
        }else {
            ((TextView) holder.getView(R.id.tv_aging)).setText(item.getValue() + "%");
        }
        // Both branches set all four text colors and the background, so a holder bound earlier to
        // the flagged row loses the highlight if it is reused for another driver. tv_rank is
        // recolored even while it is hidden.
        if(item.getIs_self() == 1){
            ((TextView)holder.getView(R.id.tv_rank)).setTextColor(ctx.getResources().getColor(R.color.colorAccent));
            ((TextView)holder.getView(R.id.tv_driver_name)).setTextColor(ctx.getResources().getColor(R.color.colorAccent));
            ((TextView)holder.getView(R.id.tv_waybill_count)).setTextColor(ctx.getResources().getColor(R.color.colorAccent));
            ((TextView)holder.getView(R.id.tv_aging)).setTextColor(ctx.getResources().getColor(R.color.colorAccent));
            holder.getView(R.id.driver_rank_item_container).setBackgroundColor(ctx.getResources().getColor(R.color.colorAccentBlue));
        }else{
            ((TextView)holder.getView(R.id.tv_rank)).setTextColor(ctx.getResources().getColor(R.color.gray_333));
            ((TextView)holder.getView(R.id.tv_driver_name)).setTextColor(ctx.getResources().getColor(R.color.gray_333));
            ((TextView)holder.getView(R.id.tv_waybill_count)).setTextColor(ctx.getResources().getColor(R.color.gray_333));
            ((TextView)holder.getView(R.id.tv_aging)).setTextColor(ctx.getResources().getColor(R.color.gray_333));
            holder.getView(R.id.driver_rank_item_container).setBackgroundColor(ctx.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return 0;
    }

}
