package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static testsupport.Api.await;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import testsupport.Api;

@RunWith(RobolectricTestRunner.class)
public class DownloadFileHelperTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void downloadsServedFileAndFailsOnMissingOne() throws Exception {
        String base = Api.useServer();
        String dir = new File(tmp.getRoot(), "packs").getPath();
        int id = DownloadFileHelper.startDownload(base + "uploads/iconpack.apk", dir, "p.apk");
        int missing = DownloadFileHelper.startDownload(base + "uploads/nope.apk", dir, "nope.apk");
        await(() -> DownloadFileHelper.getStatus(id) == 4 && DownloadFileHelper.getStatus(missing) == 6);
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/uploads/iconpack.apk").toPath()),
                Files.readAllBytes(new File(dir, "p.apk").toPath()));
    }
}
