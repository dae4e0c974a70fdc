/*
 * Calls the file service bean directly rather than over HTTP. One upload of UTF-8 text is followed
 * by a lookup by the returned id, a download into a mock response and a refused empty upload.
 */
package com.selmeria.design;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selmeria.design.domain.DesignFile;
import com.selmeria.design.exception.FileUploadException;
import com.selmeria.design.service.IDesignFileService;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;

/**
 * The file service as a host's code calls it: upload, get, then download the same bytes.
 */
class FileServiceTest extends DesignTestBase {

    @Autowired
    private IDesignFileService fileService;

    @Test
    void uploadThenDownloadTheSameBytes() throws Exception {
        byte[] bytes = "设计器文件内容".getBytes(StandardCharsets.UTF_8);
        DesignFile uploaded = fileService.upload(new MockMultipartFile("file", "说明.txt", "text/plain", bytes));
        DesignFile stored = fileService.get(uploaded.getId());
        assertEquals("说明.txt", stored.getName());
        // The test configuration sets design.file.path to target/test-upload, and that folder
        // shows up in the stored path.
        assertTrue(stored.getPath().contains("test-upload"), stored.getPath());

        MockHttpServletResponse response = new MockHttpServletResponse();
        fileService.downloadNFS(stored, response);
        assertArrayEquals(bytes, response.getContentAsByteArray());
        // The name 说明.txt reaches the header only as UTF-8 percent-encoding in filename*, as three
        // escaped bytes per Chinese character.
        assertEquals("attachment; filename*=UTF-8''%E8%AF%B4%E6%98%8E.txt", response.getHeader("Content-Disposition"));

        // A file of zero bytes counts as empty, so upload throws before writing a file or a row.
        assertThrows(FileUploadException.class,
                () -> fileService.upload(new MockMultipartFile("file", "空.txt", "text/plain", new byte[0])));
    }
}
