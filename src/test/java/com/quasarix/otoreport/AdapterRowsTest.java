/*
 * Robolectric tests that build the list adapters from rows of string maps and check the text,
 * backgrounds, colours, visibility, layout rules and callbacks each row produces. ListView
 * adapters are driven through getView; RecyclerView adapters go through bound or an explicit
 * holder. Rows whose id field is "showmore" are expected to look like a "see more" entry. Several
 * checks pass a view from a different row back in to confirm that reused views are reset. Other
 * tests cover filtering, image loading (including a deliberately slow socket and a stub server)
 * and the camera buttons of the verification list.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.otoreport.micromedia.R;
import com.quasarix.otoreport.library.setting;
import com.quasarix.otoreport.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdapterRowsTest extends AppTestBase {
    /**
     * One real activity is the context for every adapter and records permission requests and
     * started activities. The FrameLayout only serves as the parent argument to getView.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ViewGroup parent = new FrameLayout(activity);

    /**
     * Builds a map from alternating keys and values: row("a", "1", "b", "2") gives {a=1, b=2}. A
     * repeated key keeps its last value, and an odd count throws on the final key.
     */
    private static HashMap<String, String> row(String... pairs) {
        HashMap<String, String> row = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            row.put(pairs[i], pairs[i + 1]);
        }
        return row;
    }

    /**
     * Returns a resizable ArrayList rather than the fixed-size view that Arrays.asList gives.
     */
    @SafeVarargs
    private static ArrayList<HashMap<String, String>> rows(HashMap<String, String>... rows) {
        return new ArrayList<>(Arrays.asList(rows));
    }

    /**
     * Returns the drawable resource the background was created from, as recorded by the
     * Robolectric shadow, or 0 when there is no background. Assertions can then compare it with
     * R.drawable ids.
     */
    private static int background(View view) {
        return view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private int color(int id) {
        return ContextCompat.getColor(activity, id);
    }

    /**
     * Each call makes a fresh holder with view type 0, so nothing carries over from an earlier
     * bind. Reuse is tested separately with an explicit holder.
     */
    private static View bound(RecyclerView.Adapter adapter, ViewGroup parent, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Sender types are expected to map to labels in order. With type G, the address domain picks
     * GTalk/Hangout, Facebook or Jabber, and an unknown type shows "-".
     */
    @Test
    public void senderMutationAndDownlineRows() {
        SenderListAdapter senders = new SenderListAdapter(activity, rows(
                row("tipe_pengirim", "S", "pengirim", "0812"), row("tipe_pengirim", "G", "pengirim", "a@gmail.com"),
                row("tipe_pengirim", "G", "pengirim", "b@facebook.com"), row("tipe_pengirim", "G", "pengirim", "c@jabber.org"),
                row("tipe_pengirim", "Y", "pengirim", "d"), row("tipe_pengirim", "X", "pengirim", "e")));
        String[] labels = {"SMS", "GTalk/Hangout", "Facebook", "Jabber", "YM", "-"};
        for (int i = 0; i < labels.length; i++) {
            View view = senders.getView(i, null, parent);
            assertEquals(labels[i], text(view, R.id.jenis));
            // Striping: positions 0, 2 and 4 expect bgrow, and odd positions expect no background.
            assertEquals(i % 2 == 0 ? R.drawable.bgrow : 0, background(view.findViewById(R.id.parentlist)));
        }

        MutationListAdapter mutations = new MutationListAdapter(activity, rows(
                row("idmutasi", "showmore", "jumlah", "Lihat lagi"),
                row("idmutasi", "7", "jenis", "G", "piutang", "0", "keterangan", "gagal"),
                row("idmutasi", "8", "jenis", "T", "piutang", "0", "keterangan", "sukses"),
                row("idmutasi", "9", "jenis", "1", "piutang", "1", "keterangan", "proses")));
        View more = mutations.getView(0, null, parent);
        assertEquals(R.drawable.bgshowmore, background(more.findViewById(R.id.parentlist)));
        // The "see more" row's layout params are kept so the check at the end can confirm that
        // reusing this view clears the centring.
        RelativeLayout.LayoutParams centred = (RelativeLayout.LayoutParams) more.findViewById(R.id.jumlah).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, centred.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
        View failed = mutations.getView(1, null, parent);
        assertEquals(R.drawable.gagal, background(failed.findViewById(R.id.parentlist)));
        assertEquals(color(R.color.warnatextstatusgagal), ((TextView) failed.findViewById(R.id.keterangan)).getCurrentTextColor());
        // Passes the "see more" view back in as convertView. The success colour must replace its
        // styling, and the rule captured above must be reset to 0.
        View done = mutations.getView(2, more, parent);
        assertEquals(color(R.color.warnatextstatussukses), ((TextView) done.findViewById(R.id.keterangan)).getCurrentTextColor());
        assertEquals(0, centred.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
        View owing = mutations.getView(3, null, parent);
        // The piutang "1" flag is expected to show "(Piutang)", and "proses" to use the
        // in-progress colour.
        assertEquals("(Piutang)", text(owing, R.id.statuspiutang));
        assertEquals(color(R.color.warnatextstatusproses), ((TextView) owing.findViewById(R.id.keterangan)).getCurrentTextColor());

        // The downline "see more" row hides the left block and shows the showmore view. Reusing it
        // for a real row must reverse both.
        DownlineListAdapter downlines = new DownlineListAdapter(activity, rows(
                row("iddata", "showmore", "kodereseller", "Lihat lagi", "status", "0"),
                row("iddata", "R1", "kodereseller", "R001", "nama", "Budi", "status", "1", "keterangan", "Aktif")));
        View moreDownlines = downlines.getView(0, null, parent);
        assertEquals(View.GONE, moreDownlines.findViewById(R.id.kiri).getVisibility());
        assertEquals(View.VISIBLE, moreDownlines.findViewById(R.id.showmore).getVisibility());
        View downline = downlines.getView(1, moreDownlines, parent);
        assertEquals(View.VISIBLE, downline.findViewById(R.id.kanan).getVisibility());
        assertEquals(View.GONE, downline.findViewById(R.id.showmore).getVisibility());
        // Status "1" is expected to use the success colour.
        assertEquals(color(R.color.warnatextstatussukses), ((TextView) downline.findViewById(R.id.status)).getCurrentTextColor());
        assertEquals("Budi", text(downline, R.id.nama));
    }

    @Test
    public void messageAndPiutangRows() {
        MessageListAdapter messages = new MessageListAdapter(activity, rows(
                row("iddata", "showmore", "kode", "Pesan lama"),
                row("iddata", "1", "jenis", "outbox", "status", "0", "pesan", "CEK", "tgl", "1/1"),
                row("iddata", "2", "jenis", "inbox", "status", "9", "pesan", "gagal", "tgl", "1/1"),
                row("iddata", "3", "jenis", "inbox", "status", "1", "pesan", "OK", "tgl", "1/1")));
        // The "see more" message takes its title from kode and hides the message content.
        View more = messages.getView(0, null, parent);
        assertEquals("Pesan lama", text(more, R.id.title));
        assertEquals(View.GONE, more.findViewById(R.id.content).getVisibility());
        // An outbox message gets the outgoing bubble and is aligned to the parent's left.
        View out = messages.getView(1, null, parent);
        assertEquals(R.drawable.out_message_bg, background(out.findViewById(R.id.pesan)));
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) out.findViewById(R.id.content).getLayoutParams())
                .getRules()[RelativeLayout.ALIGN_PARENT_LEFT]);
        // An inbox message with status 9 is expected to show the failed bubble and the failure
        // block. Row 3 reuses this view and must hide that block again.
        View failed = messages.getView(2, null, parent);
        assertEquals(R.drawable.failed_message_bg, background(failed.findViewById(R.id.pesan)));
        assertEquals(View.VISIBLE, failed.findViewById(R.id.layoutfailed).getVisibility());
        View in = messages.getView(3, failed, parent);
        assertEquals(R.drawable.in_message_bg, background(in.findViewById(R.id.pesan)));
        assertEquals(View.GONE, in.findViewById(R.id.layoutfailed).getVisibility());

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        List<Integer> clicked = new ArrayList<>();
        // The first listener records each clicked position; the second only returns true.
        PiutangAdapter piutang = new PiutangAdapter(activity, rows(
                row("idtrx", "showmore", "notujuan", "Lihat lagi", "keteranganpiutang", ""),
                row("idtrx", "1", "status", "1", "keterangan", "proses", "keteranganpiutang", ""),
                row("idtrx", "2", "status", "20", "piutang", "1", "keteranganpiutang", "belum lunas"),
                row("idtrx", "3", "status", "40", "keterangan", "gagal", "keteranganpiutang", "")),
                (item, view, position) -> clicked.add(position), (item, view, position) -> true);
        assertEquals(R.drawable.bgshowmore, background(bound(piutang, list, 0).findViewById(R.id.parentlist)));
        // Status 1 is expected to give the waiting background, an empty status text and a hidden
        // piutang note when the note is empty.
        View waiting = bound(piutang, list, 1);
        assertEquals(R.drawable.menunggu, background(waiting.findViewById(R.id.parentlist)));
        assertEquals("", text(waiting, R.id.statustrx));
        assertEquals(View.GONE, waiting.findViewById(R.id.keteranganpiutang).getVisibility());
        View owing = bound(piutang, list, 2);
        assertEquals("Piutang", text(owing, R.id.statuspiutang));
        assertEquals(View.VISIBLE, owing.findViewById(R.id.keteranganpiutang).getVisibility());
        // One holder is bound to the owing row and then to a plain row. The "Piutang" label must
        // be cleared on the second bind.
        PiutangAdapter.PiutangViewHolder recycled = piutang.createViewHolder(list, 0);
        piutang.bindViewHolder(recycled, 2);
        piutang.bindViewHolder(recycled, 1);
        assertEquals("", text(recycled.itemView, R.id.statuspiutang));
        View rejected = bound(piutang, list, 3);
        assertEquals(R.drawable.gagal, background(rejected.findViewById(R.id.parentlist)));
        // Status 40 gives the failed background, and clicking reports its position, so the list
        // holds exactly 3.
        rejected.performClick();
        assertEquals(List.of(3), clicked);

        PiutangTrfSaldoAdapter transfers = new PiutangTrfSaldoAdapter(activity, rows(
                row("idmutasi", "showmore", "keterangan", "Lihat lagi", "keteranganpiutang", "", "piutang", "x"),
                row("idmutasi", "1", "jenis", "G", "piutang", "0", "keteranganpiutang", ""),
                row("idmutasi", "2", "jenis", "1", "piutang", "1", "keteranganpiutang", "")),
                (item, view, position) -> { }, (item, view, position) -> true);
        // The "see more" transfer row carries piutang "x" but is still expected to show an empty
        // piutang label.
        View moreTransfers = bound(transfers, list, 0);
        assertEquals(R.drawable.bgshowmore, background(moreTransfers.findViewById(R.id.parentlist)));
        assertEquals("", text(moreTransfers, R.id.statuspiutang));
        assertEquals(R.drawable.gagal, background(bound(transfers, list, 1).findViewById(R.id.parentlist)));
        // Piutang 1 shows the label and keeps the striped bgrow background.
        View owingTransfer = bound(transfers, list, 2);
        assertEquals("Piutang", text(owingTransfer, R.id.statuspiutang));
        assertEquals(R.drawable.bgrow, background(owingTransfer.findViewById(R.id.parentlist)));
    }

    @Test
    public void optionRows() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        List<Object> reported = new ArrayList<>();
        InquiryAdapter inquiries = new InquiryAdapter(activity, rows(
                row("setkiri", "Nama", "setkanan", "Budi", "divider", "1"), row("setkiri", "Tagihan", "setkanan", "5000", "divider", "0")),
                (item, view) -> reported.add(item.get("setkanan")));
        // Divider "1" is expected to show the divider and "0" to hide it. Clicking the second row
        // reports its setkanan value, "5000".
        View name = bound(inquiries, list, 0);
        assertEquals(View.VISIBLE, name.findViewById(R.id.divider).getVisibility());
        View bill = bound(inquiries, list, 1);
        assertEquals(View.GONE, bill.findViewById(R.id.divider).getVisibility());
        bill.performClick();

        // The number adapter takes plain strings, and each row's iddata text is expected to be its
        // position. Clicking row 1 reports "0812".
        NumberListAdapter numbers = new NumberListAdapter(new ArrayList<>(List.of("0811", "0812")), (number, view) -> reported.add(number));
        View second = bound(numbers, list, 1);
        assertEquals("1", text(second, R.id.iddata));
        second.performClick();

        NominalAdapter nominals = new NominalAdapter(activity, rows(row("nominal", "10.000", "itemId", "1"), row("nominal", "20.000", "itemId", "2")));
        // The selection is set before the views are built. Only position 1 gets the selected
        // background and text colour; the rest get bgtombolqty.
        nominals.setSelectedPosition(1);
        View plain = nominals.getView(0, null, parent);
        assertEquals(R.drawable.bgtombolqty, background(plain.findViewById(R.id.parentlist)));
        View chosen = nominals.getView(1, null, parent);
        assertEquals(R.drawable.bgselecttombolqty, background(chosen.findViewById(R.id.parentlist)));
        assertEquals(color(R.color.selecttextopsitombol), ((TextView) chosen.findViewById(R.id.nominal)).getCurrentTextColor());

        ProductCodeAdapter products = new ProductCodeAdapter(activity, rows(
                row("kodeproduk", "S10", "keterangan", "Pulsa 10rb", "harga", "10.500", "itemId", "1"),
                row("kodeproduk", "S20", "keterangan", "Pulsa 20rb", "harga", "20.500", "itemId", "2")),
                (item, view, position) -> reported.add(item.get("kodeproduk") + "@" + position));
        // The same selection rule applies through RecyclerView binding. Clicking row 1 reports the
        // code joined with the position, "S20@1".
        products.setSelectedPosition(0);
        View selected = bound(products, list, 0);
        assertEquals(R.drawable.bgselecttombolqty, background(selected.findViewById(R.id.parentlist)));
        assertEquals(color(R.color.selecttextopsitombol), ((TextView) selected.findViewById(R.id.harga)).getCurrentTextColor());
        View other = bound(products, list, 1);
        assertEquals(R.drawable.bgtombolqty, background(other.findViewById(R.id.parentlist)));
        other.performClick();

        assertEquals(List.of("5000", "0812", "S20@1"), reported);
    }

    @Test
    public void priceCategoryAndNewsRows() throws Exception {
        PriceListAdapter prices = new PriceListAdapter(activity, rows(
                row("kodeproduk", "S10", "keterangan", "Pulsa 10rb", "promo", "1", "hargamarkup", "11.000", "poin", "-", "status", "Open"),
                row("kodeproduk", "S20", "keterangan", "Pulsa 20rb", "promo", "0", "poin", "2", "status", "Close")));
        // Promo "1" is expected to show the markup price struck through. Poin "-" hides the
        // points, and "Open" reads "Buka" on bgrow.
        View promo = prices.getView(0, null, parent);
        TextView markup = promo.findViewById(R.id.hargamarkup);
        assertEquals(View.VISIBLE, markup.getVisibility());
        assertTrue((markup.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.GONE, promo.findViewById(R.id.poin).getVisibility());
        assertEquals("Buka", text(promo, R.id.status));
        assertEquals(R.drawable.bgrow, background(promo.findViewById(R.id.parentlist)));
        // Promo "0" hides the promo image. "Close" reads "Tutup" on the red row background.
        View closed = prices.getView(1, null, parent);
        assertEquals(View.GONE, closed.findViewById(R.id.imagepromo).getVisibility());
        assertEquals("Tutup", text(closed, R.id.status));
        assertEquals(R.drawable.bgrowred, background(closed.findViewById(R.id.parentlist)));

        CategoryListAdapter categories = new CategoryListAdapter(activity, rows(
                row("itemId", "1", "nama", "Telkomsel", "keterangan", "Pulsa", "gambar", "micromediaiconmainmenu1664091481"),
                row("itemId", "2", "nama", "Indosat", "keterangan", "Paket", "gambar", "")));
        // Categories stripe like senders: row 0 gets bgrow and row 1 gets no background.
        View telkomsel = categories.getView(0, null, parent);
        assertEquals("Telkomsel", text(telkomsel, R.id.provider));
        assertEquals(R.drawable.bgrow, background(telkomsel.findViewById(R.id.parentlist)));
        assertEquals(0, background(categories.getView(1, null, parent).findViewById(R.id.parentlist)));

        SubkategoriAdapter subcategories = new SubkategoriAdapter(activity, rows(
                row("itemId", "5", "haschild", "1", "nama", "PLN Prabayar", "keterangan", "Token", "catatan", "-", "gambar", "")));
        View pln = subcategories.getView(0, null, parent);
        assertEquals("PLN Prabayar", text(pln, R.id.nama));
        // The haschild value is expected to appear as text on the row.
        assertEquals("1", text(pln, R.id.haschild));

        // Resets setting.baseUrl and linkmedia from the default preferences before the news rows
        // are built.
        new com.quasarix.otoreport.library.setting(activity);
        NewsListAdapter news = new NewsListAdapter(activity, rows(
                row("idnews", "1", "judul", "Promo", "isicrop", "<b>Diskon</b> pulsa", "tanggal", "1 Jan", "img", "berita1.png"),
                row("idnews", "showmore", "judul", "Berita lain", "isicrop", "", "tanggal", "", "img", "")));
        View withImage = news.getView(0, null, parent);
        // The HTML in isicrop is expected as plain text, with the tags gone, and a row with an
        // image uses the picture layout.
        assertEquals("Diskon pulsa", text(withImage, R.id.isi));
        assertEquals(View.VISIBLE, withImage.findViewById(R.id.dengangambar).getVisibility());
        settle();
        assertNotNull(((ImageView) withImage.findViewById(R.id.img)).getDrawable());
        // A loopback socket on a free port with a backlog of one. It does not answer until accept
        // is called, so any request to it stays pending.
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            setting.baseUrl = "http://127.0.0.1:" + slow.getLocalPort();
            // A view is built while baseUrl points at the silent socket. setting is then reset,
            // and the same view is reused for the same row.
            View recycled = news.getView(0, null, parent);
            new setting(activity);
            news.getView(0, recycled, parent);
            settle();
            try (Socket late = slow.accept()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(late.getInputStream()));
                // Reads the request headers up to the blank line before replying.
                while (!request.readLine().isEmpty()) { }
                late.getOutputStream().write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes());
            }
            settle();
            // After the late request finally gets an empty 404, the reused view must still show a
            // bitmap.
            assertNotNull(((BitmapDrawable) ((ImageView) recycled.findViewById(R.id.img)).getDrawable()).getBitmap());
        }
        // The "see more" news row uses the layout without a picture and centres its title.
        View more = news.getView(1, null, parent);
        assertEquals(View.VISIBLE, more.findViewById(R.id.tanpagambar).getVisibility());
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) more.findViewById(R.id.judul).getLayoutParams())
                .getRules()[RelativeLayout.CENTER_HORIZONTAL]);

        // An image address keeps its case: the server's paths tell upper from lower case.
        Path data = Files.createTempDirectory("stub").resolve("server-data.txt");
        // The copied image is given a mixed-case name in an images folder next to the copied data
        // file, and useStub is given that data file.
        Files.copy(StubServer.DATA, data);
        Files.createDirectories(data.resolveSibling("images"));
        Files.copy(Path.of("stubs", "images", "news", "berita1.png"), data.resolveSibling("images").resolve("Pulsa.png"));
        useStub(data);
        String upper = stub.url() + "/images/Pulsa.png";
        View category = new CategoryListAdapter(activity, rows(
                row("itemId", "1", "nama", "Telkomsel", "keterangan", "Pulsa", "gambar", upper))).getView(0, null, parent);
        View subcategory = new SubkategoriAdapter(activity, rows(
                row("itemId", "5", "haschild", "0", "nama", "PLN", "keterangan", "Token", "catatan", "-", "gambar", upper))).getView(0, null, parent);
        // The category row and the subcategory row both get the mixed-case address and must each
        // end up with a drawable.
        settle();
        assertNotNull(((ImageView) category.findViewById(R.id.gambarprovider)).getDrawable());
        assertNotNull(((ImageView) subcategory.findViewById(R.id.gambarprovider)).getDrawable());
    }

    @Test
    public void filtersNarrowAndEmptyTextGivesAllBack() throws Exception {
        // The same list goes to all three adapters in turn. Only the two keterangan values contain
        // "pulsa", whatever the case.
        ArrayList<HashMap<String, String>> items = rows(
                row("nama", "Telkomsel", "kodeproduk", "TSEL10", "keterangan", "Pulsa Telkomsel"),
                row("nama", "Indosat", "kodeproduk", "ISAT10", "keterangan", "Pulsa Indosat"),
                row("nama", "XL", "kodeproduk", "XL10", "keterangan", "Paket Data"));
        for (BaseAdapter adapter : new BaseAdapter[]{new CategoryListAdapter(activity, items),
                new SubkategoriAdapter(activity, items), new PriceListAdapter(activity, items)}) {
            ((Filterable) adapter).getFilter().filter("pulsa");
            settle();
            assertEquals(adapter.getClass().getSimpleName(), 2, adapter.getCount());
            ((Filterable) adapter).getFilter().filter("INDOSAT");
            settle();
            assertEquals(1, adapter.getCount());
            // The single match must be the very map object from the list, not a copy.
            assertSame(items.get(1), adapter.getItem(0));
            ((Filterable) adapter).getFilter().filter("");
            settle();
            // An empty filter text must bring back all three rows.
            assertEquals(3, adapter.getCount());
        }
    }

    @Test
    public void photoButtonsOpenTheCameraOrAskForIt() {
        VerificationListAdapter verification = new VerificationListAdapter(activity, rows(
                row("iddata", "buttonselfie"), row("iddata", "buttonktp"), row("iddata", "nama", "setkiri", "Nama", "setkanan", "Budi")));
        // An ordinary row built on a reused selfie-row view must hide the selfie button.
        View ordinary = verification.getView(2, verification.getView(0, null, parent), parent);
        assertEquals(View.GONE, ordinary.findViewById(R.id.btnAmbilFotoSelfie).getVisibility());
        View selfieRow = verification.getView(0, null, parent);
        View ktpRow = verification.getView(1, null, parent);
        // Each photo row is expected to show only its own button.
        assertEquals(View.VISIBLE, selfieRow.findViewById(R.id.btnAmbilFotoSelfie).getVisibility());
        assertEquals(View.GONE, selfieRow.findViewById(R.id.btnAmbilFotoKTP).getVisibility());
        // The device reports a camera, but CAMERA permission is not granted yet.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);

        ktpRow.findViewById(R.id.btnAmbilFotoKTP).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The permission request is recorded as a started activity with the request-permissions
        // action. getNextStartedActivity takes it off the queue.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // With permission granted, the selfie button starts Camera2Activity with casefoto
        // "selfie". The KTP button sends "idcard".
        selfieRow.findViewById(R.id.btnAmbilFotoSelfie).performClick();
        Intent selfie = shadowOf(activity).getNextStartedActivity();
        assertEquals(Camera2Activity.class.getName(), selfie.getComponent().getClassName());
        assertEquals("selfie", selfie.getStringExtra("casefoto"));
        ktpRow.findViewById(R.id.btnAmbilFotoKTP).performClick();
        assertEquals("idcard", shadowOf(activity).getNextStartedActivity().getStringExtra("casefoto"));

        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
        // Without a camera the click is expected to show the nocamera message in a dialog, even
        // though permission is granted.
        selfieRow.findViewById(R.id.btnAmbilFotoSelfie).performClick();
        AlertDialog noCamera = latestDialog();
        assertEquals(app.getString(R.string.nocamera), shadowOf(noCamera).getMessage().toString());
    }
}
