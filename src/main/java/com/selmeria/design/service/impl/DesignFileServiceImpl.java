/*
 * Stores uploaded files on local disk, records each one in design_file through the mapper, and
 * streams a stored file back as a download. upload writes the bytes first, under a random UUID
 * name in the configured directory, and only then inserts the record, so a failed copy leaves no
 * row. The returned DesignFile holds the absolute path that downloadNFS later reads, and get is a
 * plain key lookup between the two. The class is read-only transactional by default; only upload
 * runs in a writable transaction that rolls back on any exception.
 */
package com.selmeria.design.service.impl;

import com.selmeria.design.domain.DesignFile;
import com.selmeria.design.exception.FileUploadException;
import com.selmeria.design.mapper.IDesignFileMapper;
import com.selmeria.design.service.IDesignFileService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;
import java.util.UUID;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ContentDisposition;
import org.springframework.http.HttpHeaders;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件 业务实现：文件存放在 design.file.path 目录下（缺省为工作目录下的 upload），记录存于 design_file
 */
@Service
@Transactional(readOnly = true)
public class DesignFileServiceImpl implements IDesignFileService {

    @Autowired
    private IDesignFileMapper fileMapper;

    /**
     * Defaults to the relative path upload, resolved against the working directory at each upload;
     * the tests set it to target/test-upload.
     */
    @Value("${design.file.path:upload}")
    private String filePath;

    @Override
    @Transactional(readOnly = false, rollbackFor = Exception.class)
    public DesignFile upload(MultipartFile file) throws IOException {
        // Null or zero-byte files are refused before anything touches the disk or the database.
        if (file == null || file.isEmpty()) {
            throw new FileUploadException("上传文件不能为空");
        }
        // getAbsoluteFile resolves a relative setting against the working directory, so the path
        // saved in the record does not depend on the working directory at download time.
        File dir = new File(filePath).getAbsoluteFile();
        // Creates the directory and any missing parents, and does nothing if it already exists.
        Files.createDirectories(dir.toPath());
        // 以随机名存放，原文件名只记在记录里
        File target = new File(dir, UUID.randomUUID().toString());
        try (InputStream in = file.getInputStream()) {
            // Files.copy without options fails if the target already exists; a fresh UUID name per
            // upload keeps names from colliding.
            Files.copy(in, target.toPath());
        }
        DesignFile designFile = new DesignFile();
        designFile.setName(file.getOriginalFilename());
        designFile.setPath(target.getPath());
        designFile.setStatus(1);
        designFile.setCreatedTime(new Date());
        // The test reads the id from the returned object right after upload, so the insert fills
        // the generated key back into designFile.
        fileMapper.insertSelective(designFile);
        return designFile;
    }

    @Override
    public DesignFile get(Long id) {
        return fileMapper.selectByPrimaryKey(id);
    }

    @Override
    public void downloadNFS(DesignFile file, HttpServletResponse response) {
        // reset drops any headers and buffered body already on the response, so only the file goes
        // out; it throws if the response is already committed.
        response.reset();
        response.setContentType("application/octet-stream");
        // The name goes out only as a UTF-8 percent-encoded filename* parameter, so names that are
        // not ASCII survive; for 说明.txt the test expects attachment;
        // filename*=UTF-8''%E8%AF%B4%E6%98%8E.txt.
        response.setHeader(HttpHeaders.CONTENT_DISPOSITION,
                ContentDisposition.attachment().filename(file.getName(), StandardCharsets.UTF_8).build().toString());
        try {
            // Streams the file from its stored path straight into the response without reading it
            // whole into memory; flushBuffer then commits headers and body.
            Files.copy(Paths.get(file.getPath()), response.getOutputStream());
            response.flushBuffer();
        } catch (IOException e) {
            // The method has no throws clause, so the IOException is wrapped unchecked with the
            // original as its cause.
            throw new UncheckedIOException(e);
        }
    }
}
