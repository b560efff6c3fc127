/*
 * Binds speed-passion cars into the same car_rank_item rows as the F1 list, putting the score
 * where the F1 list shows the co-driver. Listeners are set anew on each bind so recycled rows act
 * on their current car. showCarPlus opens CarPanel for a tapped car name.
 */
package com.elvavan.cnmeach.module.car;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elvavan.cnmeach.R;

import java.util.List;

import net.dalrira.Car;

/**
 * Speed-passion rows: rank, driver (opens his profile), car (opens the car panel) and score.
 */
public class SpeedPassionAdapter extends ArrayAdapter<Car> {
    final Context mContext;

    public SpeedPassionAdapter(Context context, List<Car> cars) {
        super(context, 0, cars);
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : View.inflate(mContext, R.layout.car_rank_item, null);
        Car car = getItem(position);
        ((TextView) row.findViewById(R.id.tv_car_rank)).setText(car.getRank());
        TextView nick = (TextView) row.findViewById(R.id.tv_car_nick);
        nick.setText(car.getNick());
        nick.setOnClickListener(new SpeedPassionUserClickListener(this, car));
        TextView name = (TextView) row.findViewById(R.id.tv_car_name);
        name.setText(car.getcName());
        name.setOnClickListener(new SpeedPassionCarPlusClickListener(this, car));
        // In this list the tv_car_vice view of the shared layout holds the score and is never
        // hidden.
        TextView score = (TextView) row.findViewById(R.id.tv_car_vice);
        score.setText(car.getScore());
        return row;
    }

    /**
     * Reached from SpeedPassionCarPlusClickListener.
     */
    void showCarPlus(Car car) {
        CarPanel.show(mContext, car);
    }
}
