/*
 * Shows a list of yes/no questions, each with a two-part toggle of a no and a yes label and a
 * container below them for follow-up options. On bind, the item's value text picks which half of
 * the toggle looks active, and the options container is emptied and hidden. Tapping a half
 * restyles the toggle, reports the position with "no" or "yes" through SelectPosFromAdapter, fills
 * the container from the item's matching option array and slides it into view. The adapter itself
 * never writes the chosen answer back to the item, so the toggle state shown after a rebind comes
 * only from getValue.
 */
package nz.co.lorrovik.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.interfaces.SelectPosFromAdapter;
import nz.co.lorrovik.modals.HiasPlayerRemovedModal;

public class SummaryOfHiaAdapter extends RecyclerView.Adapter<SummaryOfHiaAdapter.myHolder> {
    /**
     * Held by reference; getItemCount and each bind read it directly.
     */
    private List<HiasPlayerRemovedModal> symptomsarry;
    private Context context;
    private SelectPosFromAdapter selectPosFromAdapter;


    public SummaryOfHiaAdapter(List<HiasPlayerRemovedModal> symptomsarry, Context ctx, SelectPosFromAdapter selectPosFromAdapter) {
        this.symptomsarry = symptomsarry;
        this.context = ctx;
        this.selectPosFromAdapter = selectPosFromAdapter;
    }

    @Override
    public SummaryOfHiaAdapter.myHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hiaplayer_item, parent, false);
        myHolder myHolderobj = new myHolder(view);
        return myHolderobj;
    }

    @Override
    public void onBindViewHolder(SummaryOfHiaAdapter.myHolder holder, final int position) {
        final HiasPlayerRemovedModal playerposition = symptomsarry.get(position);

        holder.tv_question_name.setText(playerposition.getQuestionName());
        // The no half shows the item's incorrect-option text and the yes half its correct-option
        // text.
        holder.tv_no.setText(playerposition.getsIncorrectop());
        holder.tv_yes.setText(playerposition.getsCorrectop());
        holder.tv_question_option.setText(playerposition.getOpName());
        // Emptied and hidden on every bind so a reused holder never shows options built for
        // another row; only a tap fills it again.
        holder.hiaplayer_container.removeAllViews();
        holder.hiaplayer_container.setVisibility(View.GONE);


        // getValue must not be null because equalsIgnoreCase is called on it; an empty value makes
        // both halves inactive, "no" or "yes" in any case activates that half, and any other text
        // leaves the colours and backgrounds from the holder's previous bind.
        if (playerposition.getValue().equalsIgnoreCase("")){
            holder.tv_no.setTextColor(context.getResources().getColor(R.color.oil));
            holder.tv_yes.setTextColor(context.getResources().getColor(R.color.oil));

            holder.tv_no.setBackgroundResource(R.drawable.bg_white_inactive_left_rounded);
            holder.tv_yes.setBackgroundResource(R.drawable.bg_white_inactive_right_rounded);

        }else if (playerposition.getValue().equalsIgnoreCase("no")){

            holder.tv_yes.setTextColor(context.getResources().getColor(R.color.oil));
            holder.tv_no.setTextColor(context.getResources().getColor(R.color.white));


            holder.tv_yes.setBackgroundResource(R.drawable.bg_white_inactive_right_rounded);
            holder.tv_no.setBackgroundResource(R.drawable.bg_red_active_left_rounded);
        }
        else if (playerposition.getValue().equalsIgnoreCase("yes")){
            holder.tv_yes.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_no.setTextColor(context.getResources().getColor(R.color.oil));

            holder.tv_yes.setBackgroundResource(R.drawable.bg_red_active_right_rounded);
            holder.tv_no.setBackgroundResource(R.drawable.bg_white_inactive_left_rounded);
        }



        // Both listeners capture this holder and the position at bind time, and are replaced on
        // every bind.
        holder.tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typeface is built from the assets on every tap and applied to each option
                // view created below.
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/sourcesane_regular.otf");
                holder.tv_yes.setTextColor(context.getResources().getColor(R.color.oil));
                holder.tv_no.setTextColor(context.getResources().getColor(R.color.white));

                holder.tv_yes.setBackgroundResource(R.drawable.bg_white_inactive_right_rounded);
                holder.tv_no.setBackgroundResource(R.drawable.bg_red_active_left_rounded);


                // The callback runs before the options are rebuilt, with "no" as its tag.
                selectPosFromAdapter.selected(position, "no");
                // Cleared first so tapping the same half again replaces the options instead of
                // adding a second set.
                holder.hiaplayer_container.removeAllViews();

                // One checkbox per entry of the no array; an empty array still makes the empty
                // container visible.
                for (int i = 0; i < playerposition.getNoArry().length; i++) {

                    CheckBox checkBox = new CheckBox(context);
                    checkBox.setTextColor(context.getResources().getColor(R.color.aluminum));
                    checkBox.setTypeface(tf);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    checkBox.setPadding(10, 10, 10, 10);
                    checkBox.setLayoutParams(layoutParams);
                    checkBox.setText(playerposition.getNoArry()[i]);
                    checkBox.setTextSize(context.getResources().getDimension(R.dimen.x5));

                    holder.hiaplayer_container.addView(checkBox);

                }
                // The container is made visible before the slide_down animation starts, so the
                // animation plays on a visible view.
                Animation slideDown = AnimationUtils.loadAnimation(context, R.anim.slide_down);
                holder.hiaplayer_container.setVisibility(View.VISIBLE);
                holder.hiaplayer_container.startAnimation(slideDown);
            }
        });

        holder.tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/sourcesane_regular.otf");

                holder.tv_yes.setTextColor(context.getResources().getColor(R.color.white));
                holder.tv_no.setTextColor(context.getResources().getColor(R.color.oil));

                holder.tv_yes.setBackgroundResource(R.drawable.bg_red_active_right_rounded);
                holder.tv_no.setBackgroundResource(R.drawable.bg_white_inactive_left_rounded);
                // Reports "yes" for this position before the yes options are rebuilt.
                selectPosFromAdapter.selected(position, "yes");
                holder.hiaplayer_container.removeAllViews();
                for (int i = 0; i < playerposition.getYesArry().length; i++) {

                    // An entry equal to "Player Not Removed", ignoring case, is shown as plain
                    // text with no checkbox, so it cannot be ticked; every other entry becomes a
                    // checkbox.
                    if(playerposition.getYesArry()[i].equalsIgnoreCase("Player Not Removed")){
                        TextView textView = new TextView(context);
                        textView.setTextColor(context.getResources().getColor(R.color.aluminum));
                        textView.setTypeface(tf);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        textView.setGravity(View.TEXT_ALIGNMENT_CENTER);
                        textView.setLayoutParams(layoutParams);
                        textView.setText(playerposition.getYesArry()[i]);
                        textView.setTextSize(context.getResources().getDimension(R.dimen.x5));
                        holder.hiaplayer_container.addView(textView);
                    }else {
                        CheckBox checkBox = new CheckBox(context);
                        checkBox.setTextColor(context.getResources().getColor(R.color.aluminum));
                        checkBox.setTypeface(tf);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        checkBox.setPadding(10, 10, 10, 10);
                        checkBox.setLayoutParams(layoutParams);
                        checkBox.setText(playerposition.getYesArry()[i]);
                        checkBox.setTextSize(context.getResources().getDimension(R.dimen.x5));

                        holder.hiaplayer_container.addView(checkBox);
                    }

                }
                Animation slideDown = AnimationUtils.loadAnimation(context, R.anim.slide_down);
                holder.hiaplayer_container.setVisibility(View.VISIBLE);
                holder.hiaplayer_container.startAnimation(slideDown);
            }
        });

    }

    @Override
    public int getItemCount() {
        return symptomsarry.size();
    }

    /**
     * Caches the toggle labels, question texts and the options container for one row.
     */
    public class myHolder extends RecyclerView.ViewHolder {

        private TextView tv_question_name;
        private TextView tv_no;
        private TextView tv_yes;
        private TextView tv_question_option;
        private LinearLayout hiaplayer_container;

        public myHolder(View itemView) {
            super(itemView);

            tv_question_name = itemView.findViewById(R.id.tv_question_name);
            tv_no = itemView.findViewById(R.id.tv_no);
            tv_yes = itemView.findViewById(R.id.tv_yes);
            tv_question_option = itemView.findViewById(R.id.tv_question_option);
            this.hiaplayer_container = itemView.findViewById(R.id.hiaplayer_container);
        }
    }
}
