/*
 * Binds F1 race cars into car_rank_item rows. Each bind sets the texts and fresh click listeners
 * for the car name and the co-driver, so a recycled row never acts on the car it showed before.
 * The listeners call back into this adapter, whose showCarPlus opens CarPanel on the hosting
 * activity.
 */
package com.elvavan.cnmeach.module.car;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;

import java.util.List;

import net.dalrira.Car;

/**
 * F1 race rows: rank, driver, car and the co-driver (vicejid), when there is one. The co-driver
 * opens his profile; the car opens the car panel.
 */
public class DuimianF1Adapter extends ArrayAdapter<Car> {
    final BaseActivity mContext;

    public DuimianF1Adapter(BaseActivity context, List<Car> cars) {
        // Resource 0 is never used, because getView inflates its own layout.
        super(context, 0, cars);
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; every view in it is set again below.
        View row = convertView != null ? convertView : View.inflate(mContext, R.layout.car_rank_item, null);
        Car car = getItem(position);
        ((TextView) row.findViewById(R.id.tv_car_rank)).setText(car.getRank());
        ((TextView) row.findViewById(R.id.tv_car_nick)).setText(car.getNick());
        TextView name = (TextView) row.findViewById(R.id.tv_car_name);
        name.setText(car.getcName());
        name.setOnClickListener(new ShowCarPlusClickListener(this, car));
        TextView vice = (TextView) row.findViewById(R.id.tv_car_vice);
        // Hidden when vicejid is null or empty. Its text and listener are replaced either way.
        vice.setVisibility(TextUtils.isEmpty(car.getVicejid()) ? View.GONE : View.VISIBLE);
        vice.setText(car.getVicenick());
        vice.setOnClickListener(new VicejidUserClickListener(this, car));
        return row;
    }

    /**
     * Called from ShowCarPlusClickListener for the tapped car.
     */
    void showCarPlus(Car car) {
        CarPanel.show(mContext, car);
    }
}
