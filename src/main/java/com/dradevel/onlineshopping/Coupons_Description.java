/*
 * Shows one coupon's details taken from the extras of the Intent that started it. Tapping the web
 * text opens a small dialog that repeats the coupon code. onCreate expects extras carrying the
 * keys code, name, date, detail and description. Each label is built by string concatenation, so a
 * missing key shows as the word null after its prefix.
 */
package com.dradevel.onlineshopping;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Coupons_Description extends AppCompatActivity {

    TextView tv_name, tv_code, tv_date, tv_detail, tv_web, tv_description;
    ImageView imageView;
    private Bundle extras;
    private String code;
    private TextView tv_c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons__description);
        // Tapping the back image behaves like the system back button and finishes this screen.
        imageView = (ImageView) findViewById(R.id.img_back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        extras = getIntent().getExtras();
        // The prefixed code is built once and shared by the on-screen label and every dialog, so
        // both show identical text.
        code = "Coupon code : " + extras.getString("code");
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_code = (TextView) findViewById(R.id.tv_code);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_detail = (TextView) findViewById(R.id.tv_detail);
        tv_web = (TextView) findViewById(R.id.tv_web);
        tv_description = (TextView) findViewById(R.id.tv_description);

        tv_name.setText(extras.getString("name"));
        tv_code.setText(code);
        tv_date.setText("Expairs on : " + extras.getString("date"));
        tv_detail.setText("Details : " + extras.getString("detail"));
        tv_description.setText("Description : " + extras.getString("description"));
        tv_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap builds a fresh dialog. Touches outside it will not dismiss it, but the
                // back key still can.
                final Dialog dialog = new Dialog(Coupons_Description.this);
                dialog.setContentView(R.layout.coupon_code);
                tv_c = (TextView) dialog.findViewById(R.id.tv_c);
                tv_c.setText(code);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });
    }
}
