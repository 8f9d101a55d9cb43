/*
 * Turns a menu item id into a screen launch. openMenuItem matches the id against a fixed set of
 * string literals and builds an explicit Intent for one of the app's activities, loaded with
 * extras the target screen reads. Settings items are the exception: when the app lock is on and a
 * password is stored, openMenuItem hands control to showPasswordDialog instead. That dialog only
 * opens SettingsActivity once the typed text matches the stored password. Both methods use the
 * single Activity passed to the constructor as the Context for intents, preferences and dialogs.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.preference.PreferenceManager;

import com.otoreport.micromedia.R;

import java.util.HashMap;

/**
 * Each instance is tied to the Activity it was built with, and every launch and dialog goes
 * through that Activity, so a navigator is only usable while that Activity is alive and showing.
 */
public class MenuNavigator {
    HashMap userData;
    Activity activity;
    /**
     * Stores both references exactly as passed, with no checks; a null activity shows up only
     * later, when the first Intent, preference read or dialog is built from it.
     */
    public MenuNavigator(Activity activity,HashMap userData){
        this.activity=activity;
        this.userData=userData;
    }
    /**
     * Resolves itemid to at most one launch: each case fills iint and breaks to the single
     * startActivity call at the end. An empty or unknown id, and a locked settings request, return
     * early so that call is never reached. Nothing is returned, and no caller learns whether a
     * screen opened.
     */
    public void openMenuItem(String itemid){
        // iint is still null only on paths that return before the final startActivity, namely the
        // empty id, the two locked settings branches and default.
        Intent iint=null;
        // An empty id returns without launching. A null id is not guarded: equals on null throws
        // NullPointerException, and so would a switch on a null String.
        if(itemid.equals("")) return;
        // Matching on a String switch is exact and case-sensitive, with no trimming. Two id
        // families share this one switch, "sidemenu…" ids and bare numeric ids. Java rejects
        // repeated case labels, so a new id must not repeat one already listed.
        switch(itemid){
            // Sends MainActivity a boolean "logout" extra. No task flags are added here, unlike
            // sidemenu8245, so the launch goes into the current task.
            case "sidemenu8244":
                iint = new Intent(activity,MainActivity.class);
                iint.putExtra("logout",true);
                break;
            case "sidemenu8245": //restart the main task and ask it to close the app
                // makeRestartActivityTask returns an intent for MainActivity's component that
                // already carries FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK, so the
                // current task's back stack is cleared and MainActivity becomes its root.
                iint = Intent.makeRestartActivityTask((new Intent(activity,MainActivity.class)).getComponent());
                iint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // With FLAG_ACTIVITY_NO_HISTORY the relaunched MainActivity is not kept in the
                // history stack once the user leaves it, so Back cannot return to it.
                iint.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                // showPasswordDialog builds this same four-step restart intent in two Cancel
                // handlers. A change to the flags or the "keluar" extra has to be made in all
                // three places to keep the exit paths behaving the same.
                iint.putExtra("keluar",true);
                break;
            case "sidemenu8246":
                // This intent names no component, so the system chooses an app that handles
                // ACTION_VIEW for the parsed URI, and the user leaves this app's own screens.
                iint = new Intent(Intent.ACTION_VIEW);
                iint.setData(Uri.parse("https://portal.example"));
                break;
            case "sidemenu8238":
                // Non-product screens here get the short pair of a "title" and a "jenis" extra,
                // with jenis left empty for most of them.
                iint = new Intent(activity,CsoActivity.class);
                iint.putExtra("title","Customer Service");
                iint.putExtra("jenis","");
                break;
            case "sidemenu29024":
                // The web page screen is driven by two extras, the "target" URI and "modekhusus"
                // set to "1". Case 111075 uses the same pair with a different target.
                iint = new Intent(activity,WebViewActivity.class);
                iint.putExtra("target","https://portal.example/privacypolicy.php");
                iint.putExtra("modekhusus","1");
                break;
            case "sidemenu8243":
                // Settings2Activity is started with no extras at all.
                iint = new Intent(activity,Settings2Activity.class);
                break;
            case "sidemenu8242": //settings are guarded by the app lock password when it is enabled
                // Preferences are read again on every tap, so switching the lock on or off or
                // changing the password takes effect on the next menu selection.
                SharedPreferences appsettings = PreferenceManager.getDefaultSharedPreferences(activity);
                // A missing "gunakanapplock" key reads as false, so a fresh install opens settings
                // directly.
                boolean gunakanapplock = appsettings.getBoolean("gunakanapplock",false);
                String setpassword = appsettings.getString("setpassword",null);
                // The lock only applies when the flag is true and the stored password is non-null
                // and non-empty. Example: flag true and setpassword "" takes the else branch and
                // opens SettingsActivity with no prompt.
                if (gunakanapplock && (setpassword!=null && !setpassword.isEmpty())){
                    // The dialog opens SettingsActivity itself after a correct entry. The return
                    // that follows skips the launch at the end of openMenuItem, which would
                    // otherwise run with iint still null.
                    showPasswordDialog();
                    return;
                }else {
                    iint = new Intent(activity, SettingsActivity.class);
                    // This break sits inside the else block, and the if block returns, so control
                    // never falls through into the sidemenu8239 case below.
                    break;
                }
            case "sidemenu8239":
                // Builds the same intent as case 81904, with the same class, the same "title" and
                // an empty "jenis".
                iint = new Intent(activity,TransferSaldoActivity.class);
                iint.putExtra("title","Transfer Saldo");
                iint.putExtra("jenis","");
                break;
            case "sidemenu8241":
                // ListPengirim is also reached from case 81911. Only the "title" extra differs
                // between the two cases.
                iint = new Intent(activity, ListPengirim.class);
                iint.putExtra("title","Pengirim Terdaftar");
                iint.putExtra("jenis","");
                break;
            case "sidemenu8240":
                // Identical to case 81905, so either id opens the same screen with the same
                // extras.
                iint = new Intent(activity,DaftarkanAgenActivity.class);
                iint.putExtra("title","Daftarkan Agen");
                iint.putExtra("jenis","");
                break;
            case "81889":
                // Product cases hand the target screen a common set of thirteen String extras.
                // They are jenis, title, descnotujuan, styleinput, the three enduser keys, the
                // three qty keys, flowmenu, subkategori and tujuan. Cases that target
                // SubKategoriActivity add a fourteenth, grupkategori. All values are plain
                // strings, including the numeric-looking ones such as "0" and "1".
                iint = new Intent(activity, IsiPulsaActivity.class);
                iint.putExtra("jenis", "PREPAID");
                iint.putExtra("title", "Pulsa Reguler");
                iint.putExtra("descnotujuan", "Nomor Tujuan:");
                // styleinput is "0" in every product case except 115807 and 232368, which pass
                // "1".
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                // This text holds a literal "<br>" tag. Some cases use this version and others the
                // same sentence joined by a space; the string is passed through unchanged either
                // way.
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                // Across this switch, flowmenu pairs with the target class. "1" goes with
                // IsiPulsaActivity (229337 is the one IsiPulsaActivity case with "5"). "2" goes
                // with PilihProdukActivity, "4" with PilihKategoriActivity, and "7" with
                // SubKategoriActivity (232482 is the one SubKategoriActivity case with "6").
                iint.putExtra("flowmenu", "1");
                iint.putExtra("subkategori", "0");
                // Every product case passes subkategori "0" and an empty tujuan, so the target
                // screens start with no preselected subcategory value or destination.
                iint.putExtra("tujuan", "");
                break;
            case "81891":
                // Every case that targets PilihKategoriActivity passes flowmenu "4".
                iint = new Intent(activity, PilihKategoriActivity.class);
                iint.putExtra("jenis", "TELPSMS");
                // The "&amp;" is stored literally in the extra. Nothing here turns it into "&".
                iint.putExtra("title", "Telpon &amp; SMS");
                // Apart from jenis, title and flowmenu, the remaining extras here match the 81889
                // bundle value for value.
                iint.putExtra("descnotujuan", "Nomor Tujuan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "4");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "81893":
                // SubKategoriActivity cases put grupkategori first and otherwise carry the same
                // thirteen keys as the other product cases.
                iint = new Intent(activity, SubKategoriActivity.class);
                iint.putExtra("grupkategori", "PRODUKPLN");
                iint.putExtra("jenis", "PLN");
                iint.putExtra("title", "PLN");
                // descnotujuan carries the prompt shown for the destination field, so it changes
                // per product: here it asks for a customer ID instead of a number.
                iint.putExtra("descnotujuan", "ID Pelanggan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                // Every SubKategoriActivity case passes flowmenu "7" except 232482.
                iint.putExtra("flowmenu", "7");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "81890":
                iint = new Intent(activity, IsiPulsaActivity.class);
                // Differs from case 81889 only in the jenis and title values; the target class and
                // all the other extras are the same.
                iint.putExtra("jenis", "INTERNET");
                iint.putExtra("title", "Paket Data");
                iint.putExtra("descnotujuan", "Nomor Tujuan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "1");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "93534":
                iint = new Intent(activity, PilihKategoriActivity.class);
                // The title is empty here, as in most product cases. Only a handful, such as
                // 81889, 81891, 81890, 81893, 225056, 294923, 81899, 82077 and 232368, pass a
                // non-empty title.
                iint.putExtra("jenis", "FISIK");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Tujuan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "4");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "225056":
                iint = new Intent(activity, SubKategoriActivity.class);
                // Here grupkategori and jenis carry different strings, while some other cases,
                // such as 294923 and 352008, repeat one value in both.
                iint.putExtra("grupkategori", "ProduksiVoucher");
                iint.putExtra("jenis", "PRODUKSI VOUCHER");
                iint.putExtra("title", "Injek Paket Ke Voucher Blank/Kosong");
                // The prompt asks for a voucher serial number rather than a phone number, which is
                // the one field that sets this case apart from the other SubKategoriActivity
                // bundles.
                iint.putExtra("descnotujuan", "Masukan Nomor Seri Voucher:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                // This is the space-joined version of the buyer notice, with no "<br>", as in most
                // of the cases numbered above 195000.
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "7");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "294923":
                iint = new Intent(activity, SubKategoriActivity.class);
                iint.putExtra("grupkategori", "HOTPROMO");
                iint.putExtra("jenis", "HOTPROMO");
                // Shares every extra with 81893 except grupkategori, jenis, title and the buyer
                // notice text.
                iint.putExtra("title", "Paket Data Hot Promo");
                iint.putExtra("descnotujuan", "Nomor Tujuan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "7");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "343091":
                iint = new Intent(activity, SubKategoriActivity.class);
                iint.putExtra("grupkategori", "PULSATRANSFER");
                iint.putExtra("jenis", "TRANSFER");
                // An empty title is passed, not omitted. The key is present in the bundle with ""
                // as its value.
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Tujuan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "7");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "111075":
                // Second user of the web page pattern, with the same "modekhusus" value as
                // sidemenu29024 and a different "target".
                iint = new Intent(activity, WebViewActivity.class);
                iint.putExtra("target", "https://www.agen-pulsa.example/cara-update-saldo-e-money-e-toll-card/");
                iint.putExtra("modekhusus", "1");
                break;
            case "111105":
                // Transaction history uses its own activity. The three cases after it share
                // HistoryMutasiActivity and differ only in title and jenis.
                iint = new Intent(activity, HistoryTrxActivity.class);
                iint.putExtra("title","History Transaksi");
                iint.putExtra("jenis","");
                break;
            case "111106":
                iint = new Intent(activity, HistoryMutasiActivity.class);
                iint.putExtra("title","History Tambah Saldo");
                // The history screens receive lower-case jenis keys ("tambahsaldo",
                // "transfersaldo", "tukarkomisi"), unlike the upper-case codes many product cases
                // use.
                iint.putExtra("jenis","tambahsaldo");
                break;
            case "111108":
                iint = new Intent(activity, HistoryMutasiActivity.class);
                iint.putExtra("title","History Transfer Saldo");
                iint.putExtra("jenis","transfersaldo");
                break;
            case "111109":
                iint = new Intent(activity, HistoryMutasiActivity.class);
                iint.putExtra("title","History Tukar Komisi");
                iint.putExtra("jenis","tukarkomisi");
                break;
            case "111114":
                iint = new Intent(activity, IsiPulsaActivity.class);
                // Same IsiPulsaActivity bundle as 81889, with its own jenis and a descnotujuan
                // asking for a meter number.
                iint.putExtra("jenis", "PLNPASCA");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Meter:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "1");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "115361":
                iint = new Intent(activity, SubKategoriActivity.class);
                // grupkategori and jenis differ here, as in most SubKategoriActivity cases.
                iint.putExtra("grupkategori", "TELKOMSEL");
                iint.putExtra("jenis", "DigiAja");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Tujuan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "7");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "115807":
                iint = new Intent(activity, IsiPulsaActivity.class);
                // One of only two product cases with styleinput "1". The other is 232368, which
                // targets SubKategoriActivity.
                iint.putExtra("jenis", "BPAMSLTIGA");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Pelanggan:");
                iint.putExtra("styleinput", "1");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "1");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "111116":
                iint = new Intent(activity, IsiPulsaActivity.class);
                iint.putExtra("jenis", "BPJS");
                iint.putExtra("title", "");
                // descnotujuan "Nomor Kartu:" is shared with cases 111463, 111462 and 111461,
                // which target PilihProdukActivity instead.
                iint.putExtra("descnotujuan", "Nomor Kartu:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "1");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "111115":
                iint = new Intent(activity, IsiPulsaActivity.class);
                iint.putExtra("jenis", "TELKOM");
                iint.putExtra("title", "");
                // Same shape as 111116. Only jenis and the destination prompt differ.
                iint.putExtra("descnotujuan", "Nomor Pelanggan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "1");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "199901":
                iint = new Intent(activity, SubKategoriActivity.class);
                iint.putExtra("grupkategori", "SMARTFREN");
                // Follows the 81893 layout, with the space-joined buyer notice.
                iint.putExtra("jenis", "sRiss");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Tujuan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "7");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "199909":
                iint = new Intent(activity, IsiPulsaActivity.class);
                iint.putExtra("jenis", "BPAMPCTN");
                iint.putExtra("title", "");
                // The prompt accepts either a destination number or a customer ID in one field, so
                // the target screen gets a single combined label.
                iint.putExtra("descnotujuan", "Nomor Tujuan/ID Pelanggan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "1");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "113744":
                iint = new Intent(activity, IsiPulsaActivity.class);
                // Bill payment bundle for IsiPulsaActivity with flowmenu "1" and the "<br>" buyer
                // notice.
                iint.putExtra("jenis", "NonTaglis");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Pelanggan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "1");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "229328":
                iint = new Intent(activity, PilihKategoriActivity.class);
                // PilihKategoriActivity case with flowmenu "4". Its prompt asks for an account
                // number rather than a phone number.
                iint.putExtra("jenis", "GRAB");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Masukan Nomor Akun Grab:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "4");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "205668":
                iint = new Intent(activity, SubKategoriActivity.class);
                // SubKategoriActivity case built on the same template as 129157 and 129158 below.
                iint.putExtra("grupkategori", "XLAXIATA");
                iint.putExtra("jenis", "SiDompul");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Tujuan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "7");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "129157":
                iint = new Intent(activity, SubKategoriActivity.class);
                // Identical to 129158 apart from grupkategori and jenis.
                iint.putExtra("grupkategori", "INDOSAT");
                iint.putExtra("jenis", "i-Simple");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Tujuan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "7");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "129158":
                iint = new Intent(activity, SubKategoriActivity.class);
                // Same template as 129157.
                iint.putExtra("grupkategori", "TRIRITA");
                iint.putExtra("jenis", "RITA");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Tujuan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "7");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "111073":
                // First of the PilihProdukActivity cases. All of them pass flowmenu "2" and an
                // empty tujuan.
                iint = new Intent(activity, PilihProdukActivity.class);
                iint.putExtra("jenis", "OVO");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Tujuan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "2");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "111077":
                iint = new Intent(activity, PilihProdukActivity.class);
                // Differs from 111073 only in jenis.
                iint.putExtra("jenis", "LinkAja");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Tujuan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "2");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "113807":
                iint = new Intent(activity, PilihProdukActivity.class);
                // Differs from 111073 only in jenis.
                iint.putExtra("jenis", "SHP");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Tujuan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "2");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "111463":
                iint = new Intent(activity, PilihProdukActivity.class);
                // Cases 111463, 111462 and 111461 form a group that differs only in jenis, all
                // prompting for a card number.
                iint.putExtra("jenis", "EBR");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Kartu:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "2");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "111462":
                iint = new Intent(activity, PilihProdukActivity.class);
                // Same bundle as 111463 except jenis.
                iint.putExtra("jenis", "EBN");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Kartu:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "2");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "111461":
                iint = new Intent(activity, PilihProdukActivity.class);
                // Same bundle as 111463 except jenis.
                iint.putExtra("jenis", "EMD");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Kartu:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "2");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "111138": //FIF
                // Cases 111138, 111139, 113756 and 113759 share IsiPulsaActivity, flowmenu "1" and
                // the "Nomor Kontrak:" prompt, and differ only in jenis.
                iint = new Intent(activity, IsiPulsaActivity.class);
                iint.putExtra("jenis", "FIF");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Kontrak:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "1");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "111139": //WOM
                iint = new Intent(activity, IsiPulsaActivity.class);
                // Same bundle as 111138 except jenis.
                iint.putExtra("jenis", "WOM");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Kontrak:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "1");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "113756": //BAF
                iint = new Intent(activity, IsiPulsaActivity.class);
                // Same bundle as 111138 except jenis.
                iint.putExtra("jenis", "BAF");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Kontrak:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "1");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "113759": //MAF
                iint = new Intent(activity, IsiPulsaActivity.class);
                // Same bundle as 111138 except jenis.
                iint.putExtra("jenis", "MAF");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Kontrak:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "1");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "232385": //PGN
                iint = new Intent(activity, IsiPulsaActivity.class);
                // IsiPulsaActivity case using the space-joined buyer notice and an ID prompt.
                iint.putExtra("jenis", "PGN");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor ID:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "1");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "232381": //adira
                iint = new Intent(activity, PilihProdukActivity.class);
                // Cases 232381, 232382, 232383 and 232384 target PilihProdukActivity with the
                // "Masukan Nomor Kontrak:" prompt, and differ only in jenis.
                iint.putExtra("jenis", "adira");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Masukan Nomor Kontrak:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "2");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "232484":
                iint = new Intent(activity, PilihKategoriActivity.class);
                // The jenis value here contains a space, and it is passed exactly as written.
                iint.putExtra("jenis", "Pulsa Pascabayar");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Tujuan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "4");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "232382": //BFI
                iint = new Intent(activity, PilihProdukActivity.class);
                // Same bundle as 232381 except jenis.
                iint.putExtra("jenis", "BFI");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Masukan Nomor Kontrak:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "2");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "232383": //NSC
                iint = new Intent(activity, PilihProdukActivity.class);
                // Same bundle as 232381 except jenis.
                iint.putExtra("jenis", "NSC");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Masukan Nomor Kontrak:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "2");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "232384": //BTN
                iint = new Intent(activity, PilihProdukActivity.class);
                // Same bundle as 232381 except jenis.
                iint.putExtra("jenis", "BTN");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Masukan Nomor Kontrak:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "2");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;

            case "195608":
                // Cases 195608 and 195609 are the only ones whose titleqty and textqty differ from
                // the shared "Tentukan Jumlah" pair. They replace them with a warning and an
                // amount prompt.
                iint = new Intent(activity, PilihProdukActivity.class);
                iint.putExtra("jenis", "Alfamart");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Agen:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Perhatian: Harap tidak memasukan nominal yang sama dihari yang sama.");
                // This prompt asks for the full amount with dot grouping, so one hundred thousand
                // is typed as 100.000. Case 229632 instead asks for thousands, so the same amount
                // is typed as 100 there. The input itself is read by the target screen, not here.
                iint.putExtra("textqty", "Masukan Jumlah/Nominal (Contoh: 100.000):");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "2");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "195609":
                iint = new Intent(activity, PilihProdukActivity.class);
                // Identical to 195608 except jenis.
                iint.putExtra("jenis", "Indomaret");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Agen:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Perhatian: Harap tidak memasukan nominal yang sama dihari yang sama.");
                iint.putExtra("textqty", "Masukan Jumlah/Nominal (Contoh: 100.000):");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "2");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "81903":
                // Deposit screen, using the short title-and-jenis pair.
                iint = new Intent(activity, TiketDepositActivity.class);
                iint.putExtra("title","Deposit BANK");
                iint.putExtra("jenis","");
                break;
            case "81905":
                // Duplicate of sidemenu8240. Either id reaches the same screen with the same
                // extras.
                iint = new Intent(activity, DaftarkanAgenActivity.class);
                iint.putExtra("title","Daftarkan Agen");
                iint.putExtra("jenis","");
                break;
            case "111581":
                iint = new Intent(activity, IsiPulsaActivity.class);
                // Cases 111581 through 113679 are a run of IsiPulsaActivity bundles with flowmenu
                // "1" and "Nomor Pelanggan:", distinguished only by their jenis codes.
                iint.putExtra("jenis", "BAET");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Pelanggan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "1");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "111578":
                iint = new Intent(activity, IsiPulsaActivity.class);
                // Same bundle as 111581 except jenis.
                iint.putExtra("jenis", "BBYLLKAB");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Pelanggan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "1");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "111577":
                iint = new Intent(activity, IsiPulsaActivity.class);
                // Same bundle as 111581 except jenis.
                iint.putExtra("jenis", "BPAMSMGKAB");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Pelanggan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "1");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "111585":
                iint = new Intent(activity, IsiPulsaActivity.class);
                // Same bundle as 111581 except jenis.
                iint.putExtra("jenis", "BPAMSMGKOT");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Pelanggan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "1");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "111591":
                iint = new Intent(activity, IsiPulsaActivity.class);
                // Same bundle as 111581 except jenis.
                iint.putExtra("jenis", "BKNDLKAB");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Pelanggan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "1");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "111592":
                iint = new Intent(activity, IsiPulsaActivity.class);
                // Same bundle as 111581 except jenis.
                iint.putExtra("jenis", "BKGYKAB");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Pelanggan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "1");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "113741":
                iint = new Intent(activity, IsiPulsaActivity.class);
                // Same bundle as 111581 except jenis.
                iint.putExtra("jenis", "BSIDOA");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Pelanggan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "1");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "111586":
                iint = new Intent(activity, IsiPulsaActivity.class);
                // Same bundle as 111581 except jenis.
                iint.putExtra("jenis", "BBBSKAB");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Pelanggan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "1");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;

            case "113688":
                iint = new Intent(activity, IsiPulsaActivity.class);
                // Same bundle as 111581 except jenis.
                iint.putExtra("jenis", "BPAMSBYKOT");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Pelanggan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "1");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "113679":
                iint = new Intent(activity, IsiPulsaActivity.class);
                // Last of the 111581-style run. Only jenis differs.
                iint.putExtra("jenis", "BBDGKOT");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Pelanggan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "1");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "81899": //GoPay
                // 81899 and 82077 are the only PilihProdukActivity cases here that pass a
                // non-empty title.
                iint = new Intent(activity, PilihProdukActivity.class);
                iint.putExtra("jenis", "GOPAY");
                iint.putExtra("title", "GO-JEK");
                iint.putExtra("descnotujuan", "Nomor Tujuan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "2");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "82077": //DANA
                iint = new Intent(activity, PilihProdukActivity.class);
                // Same template as 81899, with its own jenis and title.
                iint.putExtra("jenis", "DANA");
                iint.putExtra("title", "DANA");
                iint.putExtra("descnotujuan", "Nomor Tujuan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "2");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "129156": //AXIS AMG
                // SubKategoriActivity template with the "<br>" buyer notice and flowmenu "7".
                iint = new Intent(activity, SubKategoriActivity.class);
                iint.putExtra("grupkategori", "AXIS");
                iint.putExtra("jenis", "AMG");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Tujuan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "7");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "352008":
                iint = new Intent(activity, SubKategoriActivity.class);
                // grupkategori and jenis carry the same value in this case.
                iint.putExtra("grupkategori", "topupgame");
                iint.putExtra("jenis", "topupgame");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Tujuan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "7");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "232368": //PDAM
                // One of the two product cases with styleinput "1", and it sets a non-empty title.
                iint = new Intent(activity, SubKategoriActivity.class);
                iint.putExtra("grupkategori", "PDAM");
                iint.putExtra("jenis", "PDAM");
                iint.putExtra("title", "PDAM");
                iint.putExtra("descnotujuan", "Masukan Nomor Pelanggan:");
                iint.putExtra("styleinput", "1");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "7");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "81916":
                // Cases 81916, 81904, 81907 and 81908 launch their own screens with the short
                // title-and-jenis pair.
                iint = new Intent(activity, PriceListActivity.class);
                iint.putExtra("title","Price List");
                iint.putExtra("jenis","");
                break;
            case "81904":
                // Duplicate of sidemenu8239.
                iint = new Intent(activity, TransferSaldoActivity.class);
                iint.putExtra("title","Transfer Saldo");
                iint.putExtra("jenis","");
                break;
            case "81907":
                iint = new Intent(activity, StrukActivity.class);
                iint.putExtra("title","Cetak Struk");
                iint.putExtra("jenis","");
                break;
            case "81908":
                iint = new Intent(activity, ListDownlineActivity.class);
                iint.putExtra("title","List Downline");
                iint.putExtra("jenis","");
                break;
            case "81909": //settings are guarded by the app lock password when it is enabled
                // Repeats the sidemenu8242 lock check. Every case shares the switch's single block
                // scope, so these locals need new names; reusing appsettings, gunakanapplock or
                // setpassword would not compile.
                SharedPreferences appsettings2 = PreferenceManager.getDefaultSharedPreferences(activity);
                boolean gunakanapplock2 = appsettings2.getBoolean("gunakanapplock",false);
                String setpassword2 = appsettings2.getString("setpassword",null);
                // Same rule as the sidemenu8242 case: the lock applies only with the flag on and a
                // non-empty stored password.
                if (gunakanapplock2 && (setpassword2!=null && !setpassword2.isEmpty())){
                    showPasswordDialog();
                    return;
                }else {
                    iint = new Intent(activity, SettingsActivity.class);
                }
                // Here the break sits after the else block instead of inside it. The effect is the
                // same, since the if branch has already returned.
                break;
            case "81911":
                iint = new Intent(activity, ListPengirim.class);
                // Same class as sidemenu8241 with a different title, so the one screen opens under
                // two labels.
                iint.putExtra("title","List Paralel");
                iint.putExtra("jenis","");
                break;
            case "229329":
                // PilihKategoriActivity case with flowmenu "4" and the space-joined buyer notice.
                iint = new Intent(activity, PilihKategoriActivity.class);
                iint.putExtra("jenis", "GOJEK");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Tujuan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "4");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "229331":
                iint = new Intent(activity, PilihProdukActivity.class);
                iint.putExtra("jenis", "MAXD");
                iint.putExtra("title", "");
                // The destination prompt asks for a driver ID. The rest of the bundle matches the
                // other PilihProdukActivity cases.
                iint.putExtra("descnotujuan", "ID Driver:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "2");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "201840":
                iint = new Intent(activity, PilihProdukActivity.class);
                iint.putExtra("jenis", "CEKV");
                iint.putExtra("title", "");
                // The destination prompt asks for a voucher serial number, on the usual
                // PilihProdukActivity bundle.
                iint.putExtra("descnotujuan", "SN. Voucher:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "2");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "229346":
                iint = new Intent(activity, PilihProdukActivity.class);
                // Cases 229346, 229350, 229342, 229352 and 229349 share the PilihProdukActivity
                // bundle and differ only in jenis.
                iint.putExtra("jenis", "KVISION");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Tujuan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "2");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "229350":
                iint = new Intent(activity, PilihProdukActivity.class);
                iint.putExtra("jenis", "TransVision");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Tujuan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "2");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "229337":
                iint = new Intent(activity, IsiPulsaActivity.class);
                // The only IsiPulsaActivity case, and the only case in the switch, that passes
                // flowmenu "5".
                iint.putExtra("jenis", "ORANGETV");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Tujuan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "5");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "229342":
                iint = new Intent(activity, PilihProdukActivity.class);
                // This jenis contains a space, passed as written.
                iint.putExtra("jenis", "Biznet Home");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Tujuan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "2");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "229352":
                iint = new Intent(activity, PilihProdukActivity.class);
                iint.putExtra("jenis", "Myrepublic");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Tujuan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "2");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "229349":
                iint = new Intent(activity, PilihProdukActivity.class);
                // Last of the 229346 group. Only jenis differs.
                iint.putExtra("jenis", "MNC");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Tujuan:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "2");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "229632":
                iint = new Intent(activity, PilihKategoriActivity.class);
                iint.putExtra("jenis", "tbank");
                iint.putExtra("title", "");
                // This prompt also carries a literal "&amp;", passed unchanged like the one in
                // case 81891.
                iint.putExtra("descnotujuan", "Masukan Kode Bank &amp; No. Rekening:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                // Unlike the other textqty values, this prompt asks for the amount in thousands.
                // Per its own example, 100 stands for 100.000, and 250 would stand for 250.000.
                // Any scaling is left to the screen that reads the input.
                iint.putExtra("textqty", "Masukan Nominal dalam ribuan (100.000 ditulis 100):");
                iint.putExtra("styleinputqty", "0");
                iint.putExtra("flowmenu", "4");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            case "232482":
                iint = new Intent(activity, SubKategoriActivity.class);
                iint.putExtra("grupkategori", "Pajak");
                iint.putExtra("jenis", "PBB");
                iint.putExtra("title", "");
                iint.putExtra("descnotujuan", "Nomor Objek Pajak:");
                iint.putExtra("styleinput", "0");
                iint.putExtra("titlenoenduser", "Nomor HP Pembeli");
                iint.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                iint.putExtra("styleinputenduser", "0");
                iint.putExtra("titleqty", "Tentukan Jumlah");
                iint.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                iint.putExtra("styleinputqty", "0");
                // The only case in the switch with flowmenu "6", even though it shares
                // SubKategoriActivity with the flowmenu "7" cases.
                iint.putExtra("flowmenu", "6");
                iint.putExtra("subkategori", "0");
                iint.putExtra("tujuan", "");
                break;
            // Any id not listed above is ignored: the method returns without launching and without
            // telling the caller.
            default:
                return;
        }
        // Every path that gets here has assigned iint in a case that ended with break, so the
        // launch always has a concrete intent.
        activity.startActivity(iint);

    }
    /**
     * Shows a modal prompt for the app lock password. A match opens SettingsActivity, a mismatch
     * opens an error dialog that either restarts the app with "keluar" or shows this prompt again,
     * and Cancel takes the restart path directly. The method never returns a result. Each call
     * inflates a new layout, so the field starts empty on every attempt.
     */
    public void showPasswordDialog() {
        // With a null root the inflated view is not attached anywhere; AlertDialog takes ownership
        // of it through setView.
        View alertLayout = LayoutInflater.from(activity).
                inflate(R.layout.applockpassword, null);
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setView(alertLayout);
        // The final EditText is captured by the button lambda and read only when the button is
        // pressed, so it always holds what the user typed at that moment.
        final EditText password = alertLayout.findViewById(R.id.password);
        // setCancelable(false) blocks dismissal by Back or an outside touch, so the user must
        // choose one of the two buttons. The confirm action sits in the negative button slot,
        // labeled with the "masuk" string.
        alert.setCancelable(false).setNegativeButton(activity.getString(R.string.masuk), (dialog, which) -> {
                    String passwordentered = password.getText().toString();
                    // The password is read from preferences again at click time instead of reusing
                    // the value checked in openMenuItem, so a change made while the dialog was
                    // open is compared against.
                    SharedPreferences appsettings3 = PreferenceManager.getDefaultSharedPreferences(activity);
                    String setpassword3 = appsettings3.getString("setpassword",null);
                    // Access needs a non-empty stored value and an exact, case-sensitive match.
                    // Example: with "abc" stored, typing "ABC" or "abc " fails, and an empty
                    // stored value fails for any input, including an empty field.
                    if ((setpassword3!=null && !setpassword3.isEmpty()) && passwordentered.equals(setpassword3)) {
                        dialog.dismiss();
                        // SettingsActivity is launched with no extras, as in the unlocked branch
                        // of openMenuItem.
                        Intent iint1 = new Intent(activity, SettingsActivity.class);
                        activity.startActivity(iint1);
                    }else{
                        //wrong password: offer to close the app or to try again
                        String errorpassword = activity.getString(R.string.passwordsalah);
                        // The error dialog has no setCancelable(false), so Back or an outside
                        // touch can dismiss it; then neither the restart nor the retry runs.
                        AlertDialog.Builder ad2builder = new AlertDialog.Builder(activity);
                        ad2builder.setTitle("Error");
                        ad2builder.setMessage(errorpassword);
                        // The "Cancel" choice on the error dialog restarts the task with "keluar",
                        // built the same way as menu item sidemenu8245.
                        ad2builder.setPositiveButton("Cancel", (di,whi)->{
                            di.dismiss();
                            Intent iint4 = Intent.makeRestartActivityTask((new Intent(activity,MainActivity.class)).getComponent());
                            iint4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            iint4.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            iint4.putExtra("keluar",true);

                            activity.startActivity(iint4);
                        });
                        // Retry calls this method again, which builds and shows a completely new
                        // password dialog; the earlier one has already been dismissed by its
                        // button press.
                        ad2builder.setNegativeButton(activity.getString(R.string.ulangi), (dialoginterface,iwhich)->{
                            showPasswordDialog();
                        });
                        AlertDialog ad2 = ad2builder.create();
                        ad2.show();
                    }
                });
        // The "Cancel" choice on the password dialog leaves the app by the same restart intent, so
        // the user cannot back out to the screen they came from.
        alert.setPositiveButton("Cancel", (dialogInterface, i)->{
            dialogInterface.dismiss();
            Intent iint4 = Intent.makeRestartActivityTask((new Intent(activity,MainActivity.class)).getComponent());
            iint4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            iint4.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            iint4.putExtra("keluar",true);
            activity.startActivity(iint4);
        });

        // create and show must run on the main thread, as in the click handlers that call
        // openMenuItem.
        AlertDialog dialog = alert.create();
        dialog.show();
    }
}
