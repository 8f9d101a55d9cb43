/*
 * Shows verification details keyed by each row's "iddata": plain text rows, selfie and ID-card
 * photo status rows, a status row and two button rows that start a photo capture. The button
 * clicks lead to AmbilFotoSelfie or AmbilFotoKTP. Each records the case in photoCase and checks
 * that a camera exists and permission is granted. If so, it launches Camera2Activity on API 23 and
 * later, or CameraActivity before that, with the case in the "casefoto" extra. Otherwise it shows
 * a rationale dialog, requests the permission with code 1, or reports that no camera is present.
 */
package com.quasarix.otoreport;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.otoreport.micromedia.R;

import java.util.ArrayList;
import java.util.HashMap;

public class VerificationListAdapter extends BaseAdapter {
    /**
     * Set to "idcard" or "selfie" at the start of each capture call, before any check, and kept
     * even when permission is refused.
     */
    String photoCase = "";
    private Activity activity;
    private ArrayList<HashMap<String, String>> rows;
    private LayoutInflater inflater = null;

    public VerificationListAdapter(Activity a, ArrayList<HashMap<String, String>> r) {
        activity = a;
        rows = r;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * FEATURE_CAMERA_ANY is true if the device has any camera, front or back.
     */
    private boolean hasCamera(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY))
            return true;
        return false;
    }
    /**
     * Both permission helpers send the same request code 1, so the request itself does not tell
     * which photo was wanted; photoCase holds that.
     */
    private void requestCameraPermissionForKtp(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
    }

    private void requestCameraPermissionForSelfie(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
    }

    private void onSelfieButtonClick(View v) {
        AmbilFotoSelfie(v);
    }

    private void onKtpButtonClick(View v) {
        AmbilFotoKTP(v);
    }
    /**
     * There are three outcomes with a camera: launch capture when permission is granted; show the
     * rationale dialog when the system says to explain; otherwise request the permission directly.
     * Without a camera, only an error dialog appears.
     */
    public void AmbilFotoKTP(View view) {
        photoCase = "idcard";
        AlertDialog.Builder builder;
        if (hasCamera(activity)) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                Intent intent = null;
                // VERSION_CODES.M is API 23.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    intent = new Intent(activity, Camera2Activity.class);
                }else {
                    intent = new Intent(activity, CameraActivity.class);
                }
                intent.putExtra("casefoto", photoCase);
                activity.startActivity(intent);
            }else if(ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                // OK dismisses the dialog and then requests the permission; the refuse button only
                // dismisses it.
                builder = new AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.ijinkameratitle))
                        .setMessage(activity.getString(R.string.ijinkamera))
                        .setPositiveButton(android.R.string.ok, (dialog, which) ->

                            requestCameraPermissionForKtp(dialog, which)

                        )
                        .setNegativeButton(R.string.tolak, (dialog, which) -> dialog.dismiss());
                builder.show();

            }else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
            }
        }else {
            // A device with no camera gets only an error dialog whose OK cancels it.
            builder = new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.gagal))
                    .setMessage(activity.getString(R.string.nocamera))
                    .setPositiveButton("OK", (dialog, which) -> dialog.cancel());
            builder.show();
        }

    }

    /**
     * Same flow as AmbilFotoKTP, with the case "selfie".
     */
    public void AmbilFotoSelfie(View view) {
        photoCase = "selfie";
        AlertDialog.Builder builder;
        if (hasCamera(activity)) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                Intent intent = null;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    intent = new Intent(activity, Camera2Activity.class);
                }else {
                    intent = new Intent(activity, CameraActivity.class);
                }
                intent.putExtra("casefoto", photoCase);
                activity.startActivity(intent);
            }else if(ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                builder = new AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.ijinkameratitle))
                        .setMessage(activity.getString(R.string.ijinkamera))
                        .setPositiveButton(android.R.string.ok, (dialog, which) ->

                            requestCameraPermissionForSelfie(dialog, which)

                        )
                        .setNegativeButton(R.string.tolak, (dialog, which) -> dialog.dismiss());
                builder.show();

            }else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
            }
        }else {
            builder = new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.gagal))
                    .setMessage(activity.getString(R.string.nocamera))
                    .setPositiveButton("OK", (dialog, which) -> dialog.cancel());
            builder.show();
        }
    }

    boolean isOddPosition (int position) { return (position & 1) == 1; }

    public int getCount() {
        return rows.size();
    }

    public Object getItem(int position) {
        return position;
    }
    /**
     * Recomputed on every getView call before use, so no value carries over between rows.
     */
    int backgroundRes = 0;
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View vi, final ViewGroup parent) {
        View view = vi;
        if (vi == null)
            view = inflater.inflate(R.layout.listverifikasi_row, null);

        TextView iddata = (TextView) view.findViewById(R.id.iddata);
        TextView infokiri = (TextView) view.findViewById(R.id.infokiri);
        TextView infokanan = (TextView) view.findViewById(R.id.infokanan);
        Button btnAmbilFotoSelfie = (Button) view.findViewById(R.id.btnAmbilFotoSelfie);
        Button btnAmbilFotoKTP = (Button) view.findViewById(R.id.btnAmbilFotoKTP);
        // Set on every bind; each button calls its own capture method no matter which row it sits
        // in.
        btnAmbilFotoSelfie.setOnClickListener(this::onSelfieButtonClick);
        btnAmbilFotoKTP.setOnClickListener(this::onKtpButtonClick);
        // Hidden here and shown again for button rows, because views are recycled.
        btnAmbilFotoSelfie.setVisibility(View.GONE);
        btnAmbilFotoKTP.setVisibility(View.GONE);
        View parentlist = view.findViewById(R.id.parentlist);
        HashMap<String, String> row = rows.get(position);

        // "status" controls the right-hand text of the selfie row and "status2" that of the
        // ID-card row; the value "hide" blanks and hides it.
        String status = row.get("status");
        String status2 = row.get("status2");
        String tombol = row.get("tombol");
        String tombol2 = row.get("tombol2");
        String warna1 = row.get("warna1");
        String warna2 = row.get("warna2");

        iddata.setText( row.get("iddata") );
        infokiri.setText( row.get("setkiri") );

        // Row kinds by iddata: fotoselfie, fotoktp, buttonselfie, buttonktp, status and everything
        // else. The photo rows need their status key to be present.
        boolean isUseFotoSelfie = row.get("iddata").equals("fotoselfie");
        if (isUseFotoSelfie) {
            if(!status.equals("hide")) {
                infokanan.setText(row.get("setkanan"));
                infokanan.setVisibility(View.VISIBLE);
            }else {
                infokanan.setText("");
                infokanan.setVisibility(View.GONE);
            }
        }else if(row.get("iddata").equals("fotoktp")){
            if(!status2.equals("hide")) {
                infokanan.setText(row.get("setkanan"));
                infokanan.setVisibility(View.VISIBLE);
            }else {
                infokanan.setText("");
                infokanan.setVisibility(View.GONE);
            }
        }else if(row.get("iddata").equals("buttonselfie") || row.get("iddata").equals("buttonktp")) {
            infokanan.setText( "" );
            infokiri.setText( "");
            infokanan.setVisibility(View.GONE);
            if(row.get("iddata").equals("buttonselfie")) {
                btnAmbilFotoSelfie.setVisibility(View.VISIBLE);
                btnAmbilFotoKTP.setVisibility(View.GONE);
            }else if(row.get("iddata").equals("buttonktp")) {
                btnAmbilFotoSelfie.setVisibility(View.GONE);
                btnAmbilFotoKTP.setVisibility(View.VISIBLE);
            }
        }else {
            // Any other row always shows its "setkanan" text.
            infokanan.setText( row.get("setkanan") );
            infokanan.setVisibility(View.VISIBLE);
        }

        // Status rows use "colortext", where "-" means the theme colour; other values, and warna1
        // and warna2 on the photo rows, go through Color.parseColor, which takes forms such as
        // "#FF0000" and throws IllegalArgumentException on unknown strings.
        int warnakanan = 0;
        if (row.get("iddata").equals("status")) {
            if(row.get("colortext").equals("-")) {
                warnakanan = androidx.core.content.ContextCompat.getColor(activity, R.color.warnatextkonten );
            }else {
                warnakanan = Color.parseColor(row.get("colortext"));
            }
        }else if(row.get("iddata").equals("fotoselfie")) {
            warnakanan = Color.parseColor(row.get("warna1"));
        }else if(row.get("iddata").equals("fotoktp")) {
            warnakanan = Color.parseColor(row.get("warna2"));
        }else {
            warnakanan = androidx.core.content.ContextCompat.getColor(activity, R.color.warnatextkonten);
        }
        infokanan.setTextColor(warnakanan);
        // Only the status row is bold; all others are reset to normal because views are recycled.
        if (row.get("iddata").equals("status")) {
            infokanan.setTypeface(null, Typeface.BOLD);
        }else {
            infokanan.setTypeface(null, Typeface.NORMAL);
        }

        // Button rows take the opposite stripe of the other rows
        if (isOddPosition(position)) {
            // At odd position 3, a normal row gets no background and a button row gets bgrow. At
            // even position 2, a normal row gets bgrow and a button row gets none.
            backgroundRes = (!row.get("iddata").equals("buttonselfie")
                    && !row.get("iddata").equals("buttonktp"))
                    ? 0
                    : R.drawable.bgrow; }
        else
            backgroundRes = (row.get("iddata").equals("buttonselfie")
                    || row.get("iddata").equals("buttonktp"))
                    ? 0
                    : R.drawable.bgrow;

        parentlist.setBackgroundResource(backgroundRes);

        return view;
    }
}
