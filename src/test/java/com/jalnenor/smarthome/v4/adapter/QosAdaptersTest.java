/*
 * Hosts adapters directly in a RecyclerView inside a bare BaseActivity and checks what they bind.
 * The data is made up: map tree routers parsed from JSON, day and time lists, a traffic name list
 * and service names. show() sets the list as the activity's content and lays it out at a fixed
 * 480×2000, so rows exist as children. layout() runs again after scrolling to rebind. The tests
 * check row text, colours, visibility and which screen a tap starts. The recycling test uses 100
 * rows, more than fit, so row views get reused.
 */
package com.jalnenor.smarthome.v4.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.v4.adapter.mynetwork.MapV4AdapterTree;
import com.jalnenor.smarthome.v4.adapter.mynetwork.MyPrioritiesDeviceAdapter;
import com.jalnenor.smarthome.v4.adapter.mynetwork.MyPrioritiesTrafficAdapter;
import com.jalnenor.smarthome.v4.adapter.mynetwork.TrafficPriorityAdapter;
import com.jalnenor.smarthome.v4.adapter.mynetworks.MyNetworksServicesAdapter;
import com.jalnenor.smarthome.v4.model.MapV4EntityTree;
import com.jalnenor.smarthome.v4.ui.arlo.ArloListOfCameras;
import com.jalnenor.smarthome.v4.ui.services.GlobalServices;
import com.jalnenor.smarthome.v4.ui.services.RGService;
import com.jalnenor.smarthome.v4.ui.servify.Servify;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The priority and map adapters no first-commit screen hosts, on a plain list with made-up data. */
@RunWith(RobolectricTestRunner.class)
public class QosAdaptersTest {

    private BaseActivity host;

    @Before
    public void host() {
        // setup() takes the activity to resumed, so it can host content and the shadow records the
        // activities it starts.
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        layout(list);
        return list;
    }

    private static void layout(RecyclerView list) {
        // Exact measure specs force a 480×2000 box, so layout binds as many rows as fit whatever
        // the parent.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void mapTreeShowsEachRouterItsStateLinkAndChildren() {
        // The three routers cover an empty interface link, a wifi link and a disconnected state.
        ArrayList<MapV4EntityTree> routers = new Gson().fromJson("["
                + "{status:'GOOD', routerName:'Hall', connectedTo:{interfaceConn:''}, devices:[{name:'Tablet'}], routers:[]},"
                + "{status:'GOOD', routerName:'Attic', connectedTo:{interfaceConn:'wifi'}, devices:[], routers:[]},"
                + "{status:'DISCONNECTED', routerName:'Shed', connectedTo:{interfaceConn:'eth'}, devices:[], routers:[]}]",
                new TypeToken<ArrayList<MapV4EntityTree>>() { }.getType());
        RecyclerView list = show(new MapV4AdapterTree(host, routers, ""));

        View hall = list.getChildAt(0), attic = list.getChildAt(1), shed = list.getChildAt(2);
        // Hall has an empty link: it reads as connected to the internet and hides the status
        // image.
        assertEquals(host.getString(R.string.connected_to_internet_v4), text(hall, R.id.router_status_txt));
        assertEquals(View.GONE, hall.findViewById(R.id.map_rout_dev_status_image).getVisibility());
        RecyclerView children = hall.findViewById(R.id.map_child_recycler_view);
        // Hall's child list holds its one device.
        assertEquals(1, children.getAdapter().getItemCount());
        // Attic, linked over wifi, reads "connected to" followed by "Hall" and shows the status
        // image. Disconnected Shed hides its map line.
        assertEquals(host.getString(R.string.connected_to_v4) + " Hall", text(attic, R.id.router_status_txt));
        assertEquals(View.VISIBLE, attic.findViewById(R.id.map_rout_dev_status_image).getVisibility());
        assertEquals(host.getString(R.string.disconnected), text(shed, R.id.router_status_txt));
        assertEquals(View.GONE, shed.findViewById(R.id.map_view).getVisibility());
    }

    @Test
    public void priorityRowsPairEachNameWithItsValue() {
        ArrayList<String> days = new ArrayList<>(Arrays.asList("Mon", "Tue"));
        ArrayList<String> times = new ArrayList<>(Arrays.asList("08:00 AM", "09:00 PM"));
        RecyclerView devices = show(new MyPrioritiesDeviceAdapter(host, days, times));
        // Row 1, the last of two device rows, shows the second name and time and hides its
        // divider. The first traffic row keeps its divider visible.
        assertEquals("Tue", text(devices.getChildAt(1), R.id.my_priorities_device_name_txt));
        assertEquals("09:00 PM", text(devices.getChildAt(1), R.id.my_priorities_device_txt));
        assertEquals(View.GONE, devices.getChildAt(1).findViewById(R.id.my_priorities_device_view).getVisibility());
        RecyclerView traffic = show(new MyPrioritiesTrafficAdapter(host, days, times));
        assertEquals("Mon", text(traffic.getChildAt(0), R.id.my_priorities_traffic_name_txt));
        assertEquals("08:00 AM", text(traffic.getChildAt(0), R.id.my_priorities_traffic_txt));
        assertEquals(View.VISIBLE, traffic.getChildAt(0).findViewById(R.id.my_priorities_traffic_view).getVisibility());
    }

    @Test
    public void trafficPriorityRowTapTogglesItsCheck() {
        RecyclerView list = show(new TrafficPriorityAdapter(host, new ArrayList<>(Arrays.asList("Gaming")),
                new ArrayList<>(Arrays.asList("High"))));
        View row = list.getChildAt(0);
        View check = row.findViewById(R.id.traffic_priority_next_img);
        assertEquals("Gaming", text(row, R.id.traffic_priority_name_txt));
        // Each tap on the row flips the check image between visible and gone.
        row.performClick();
        assertEquals(View.VISIBLE, check.getVisibility());
        row.performClick();
        assertEquals(View.GONE, check.getVisibility());
    }

    @Test
    public void trafficPriorityCheckStaysWithItsRowWhenRowsAreRecycled() {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < 100; i++) names.add("Row " + i);
        // The same list serves as both names and values.
        RecyclerView list = show(new TrafficPriorityAdapter(host, names, names));
        // Row 0 is checked, then scrolling to 99 reuses its view for other positions. None of the
        // rows now on screen may show the check.
        list.getChildAt(0).performClick();
        list.scrollToPosition(99);
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(View.GONE, list.getChildAt(i).findViewById(R.id.traffic_priority_next_img).getVisibility());
        }
        list.scrollToPosition(0);
        layout(list);
        // Back at the top, position 0's holder must show the check again, so the state follows the
        // position and not the view.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.traffic_priority_next_img).getVisibility());
    }

    @Test
    public void servicesShowNameAndStatusAndTapOpensTheirScreen() {
        ArrayList<String> names = new ArrayList<>(Arrays.asList("CIEP", "arlo", "Servify", "backup"));
        ArrayList<String> statuses = new ArrayList<>(Arrays.asList("On", "Off", "On", "Off"));
        // The first list is empty. The names decide which screen each row opens.
        RecyclerView list = show(new MyNetworksServicesAdapter(host, new ArrayList<>(), names, statuses));

        // The "arlo" entry is shown through its string resource, not the raw name.
        assertEquals(host.getString(R.string.utils_service_arlo), text(list.getChildAt(1), R.id.my_networks_services_name_txt));
        // An "On" status uses the success colour and "Off" uses black.
        assertEquals(host.getColor(R.color.success_600), ((TextView) list.getChildAt(0).findViewById(R.id.my_networks_services_status_txt)).getCurrentTextColor());
        assertEquals(host.getColor(R.color.black_500), ((TextView) list.getChildAt(1).findViewById(R.id.my_networks_services_status_txt)).getCurrentTextColor());
        Class<?>[] targets = {GlobalServices.class, ArloListOfCameras.class, Servify.class, RGService.class};
        for (int i = 0; i < targets.length; i++) {
            list.getChildAt(i).performClick();
            assertEquals(targets[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
            // Each tap also sets the static AppConstants.SERVICE to the tapped name and TAB_NUMBER
            // to 2 before starting the screen.
            assertEquals(names.get(i), AppConstants.SERVICE);
            assertEquals(2, AppConstants.TAB_NUMBER);
        }
    }
}
