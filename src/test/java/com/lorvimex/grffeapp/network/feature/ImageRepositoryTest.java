/*
 * Calls ImageRepository against the stub API server. Each call reports asynchronously through a
 * listener, so every test waits on the main looper for its callback. Outcome collects a single
 * success or failure. Paged calls use anonymous listeners that fill an AtomicReference or an
 * array, which Api.await polls. params builds request parameters from alternating keys and values.
 * The assertions depend on the stub's fixed data: two pages of images, three categories, three
 * colours and three launchers.
 */
package com.lorvimex.grffeapp.network.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testsupport.Api.await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import testsupport.Api;
import unnamed.ApiIcon;
import unnamed.Category;
import unnamed.ColorItem;
import unnamed.IconsAndLaunchersListener;
import unnamed.ImageItem;
import unnamed.LauncherIcon;
import unnamed.PagedResultListener;
import unnamed.RequestParams;
import unnamed.ResultListener;
import unnamed.StatusListener;

@RunWith(RobolectricTestRunner.class)
public class ImageRepositoryTest {
    /**
     * Built after the base URL property is set. The no-server test likewise builds its own
     * repository only after changing that property.
     */
    private ImageRepository repository;

    @Before
    public void setUp() {
        Api.useServer();
        repository = new ImageRepository();
    }

    /**
     * Takes arguments as key, value, key, value, and so on: params("page", 1, "device_id",
     * "device-a") adds two entries. An odd count throws an index exception, and a non-String key
     * throws a ClassCastException.
     */
    private static RequestParams<String, Object> params(Object... pairs) {
        RequestParams<String, Object> params = new RequestParams<>();
        for (int i = 0; i < pairs.length; i += 2) {
            params.put((String) pairs[i], pairs[i + 1]);
        }
        return params;
    }

    /** Outcome of one call: the value on success, or the message and code on failure. */
    static final class Outcome<T> implements ResultListener<T>, StatusListener<Boolean> {
        T value;
        Boolean status;
        String failure;
        int code = -1;
        boolean done;

        public void onSuccess(T result) { value = result; done = true; }
        public void onSuccess(String message, Boolean status) { this.status = status; done = true; }
        public void onFail(String message, int code) { failure = message; this.code = code; done = true; }

        /**
         * Polls until a callback has run, then returns the same object so that a field can be read
         * in one expression.
         */
        Outcome<T> await() { Api.await(() -> done); return this; }
    }

    /**
     * Fetches one image page for a device and always asserts that the server reports two pages. On
     * failure the empty list ends the wait, so the test fails on the page count or the item access
     * instead of timing out.
     */
    private List<ImageItem> imagesPage(int page, String device) {
        AtomicReference<List<ImageItem>> items = new AtomicReference<>();
        int[] totalPages = new int[1];
        repository.getAllImages(params("page", page, "device_id", device), new PagedResultListener<ArrayList<ImageItem>>() {
            public void onSuccess(int total, ArrayList<ImageItem> result, String message) { totalPages[0] = total; items.set(result); }
            public void onFail(String message, int code) { items.set(List.of()); }
        });
        await(() -> items.get() != null);
        assertEquals(2, totalPages[0]);
        return items.get();
    }

    @Test
    public void iconsAndLaunchersArePagedWithTheLaunchers() {
        // Page 3 lies past the two reported pages. It still returns the three launchers and the
        // page total, but no icons.
        for (int page : new int[]{1, 3}) {
            AtomicReference<ArrayList<ApiIcon>> icons = new AtomicReference<>();
            AtomicReference<ArrayList<LauncherIcon>> launchers = new AtomicReference<>();
            int[] totalPages = new int[1];
            repository.getIconsAndLaunchers(params("page", page), new IconsAndLaunchersListener<ArrayList<LauncherIcon>, ArrayList<ApiIcon>>() {
                public void onSuccess(ArrayList<LauncherIcon> l, int total, ArrayList<ApiIcon> i, String message) { launchers.set(l); totalPages[0] = total; icons.set(i); }
                public void onFail(String message, int code) { }
            });
            // The callback sets icons last, after launchers and the page total, so waiting on
            // icons alone ensures all three are set.
            await(() -> icons.get() != null);
            assertEquals(2, totalPages[0]);
            assertEquals(3, launchers.get().size());
            assertEquals("com.example.launcher.nova", launchers.get().get(0).getPackageId());
            if (page == 1) {
                assertEquals(4, icons.get().size());
                assertEquals("custom", icons.get().get(0).getType());
                assertEquals(Api.useServer() + "uploads/iconpack.apk", icons.get().get(0).getLink());
                assertEquals("store", icons.get().get(1).getType());
            } else {
                assertTrue(icons.get().isEmpty());
            }
        }
    }

    @Test
    public void allImagesGivesAPageAndTheTotalPages() {
        List<ImageItem> items = imagesPage(1, "device-a");
        assertEquals(4, items.size());
        assertEquals(11, items.get(0).getId());
        assertEquals("uploads/forest.png", items.get(0).getUrl());
        assertEquals(Boolean.FALSE, items.get(0).getFav());
    }

    @Test
    public void categoriesAndColors() {
        Outcome<ArrayList<Category>> categories = new Outcome<>();
        // Both requests are issued before either is awaited, so they are in flight together and
        // each Outcome is awaited on its own.
        repository.getCategories(params(), categories);
        Outcome<ArrayList<ColorItem>> colors = new Outcome<>();
        repository.getColors(colors);
        assertEquals(3, categories.await().value.size());
        assertEquals(3, colors.await().value.size());
    }

    @Test
    public void imageByIdSucceedsOrFailsWithItsCode() {
        Outcome<Object> known = new Outcome<>();
        // A known id reports success through the status callback. An unknown id fails with the
        // server's 404 code and its message.
        repository.getImage(11, params(), known);
        assertEquals(Boolean.TRUE, known.await().status);
        Outcome<Object> unknown = new Outcome<>();
        repository.getImage(999, params(), unknown);
        assertEquals(404, unknown.await().code);
        assertEquals("Image not found", unknown.failure);
    }

    @Test
    public void randomImageComesFromTheGivenCategories() {
        // Five tries, because the server picks the image at random. Every pick must be one of the
        // three ids held by categories 2 and 3, and category 9 yields a 404.
        for (int i = 0; i < 5; i++) {
            Outcome<ImageItem> random = new Outcome<>();
            repository.getRandomImage(params(), new ArrayList<>(Arrays.asList(2, 3)), random);
            assertTrue(Arrays.asList(14, 15, 16).contains(random.await().value.getId()));
        }
        Outcome<ImageItem> none = new Outcome<>();
        repository.getRandomImage(params(), new ArrayList<>(Arrays.asList(9)), none);
        assertEquals(404, none.await().code);
    }

    @Test
    public void favouriteIsAddedThenRemoved() {
        Outcome<Object> added = new Outcome<>();
        repository.addFav(params("image_id", 12, "device_id", "device-fav"), added);
        assertEquals(Boolean.TRUE, added.await().status);
        assertTrue(imagesPage(1, "device-fav").get(1).getFav());
        assertFalse(imagesPage(1, "device-other").get(1).getFav());
        Outcome<Object> removed = new Outcome<>();
        repository.removeFav(params("image_id", 12, "device_id", "device-fav"), removed);
        assertEquals(Boolean.TRUE, removed.await().status);
        assertFalse(imagesPage(1, "device-fav").get(1).getFav());
    }

    @Test
    public void noServerFailsWithAMessage() throws Exception {
        // Binds a free port, records it and closes the socket, so the base URL points at a port
        // with nothing listening. The next test's setUp calls useServer again, which restores the
        // property.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("api.base.url", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        Outcome<ArrayList<ColorItem>> colors = new Outcome<>();
        new ImageRepository().getColors(colors);
        assertNotNull(colors.await().failure);
        // With no HTTP response at all, the failure must carry code 0 and a non-null message.
        assertEquals(0, colors.code);
    }
}
