package com.selmeria.design.service;

import com.selmeria.design.domain.DesignFile;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileUploadBase;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件 业务接口
 */
public interface IDesignFileService {

    /**
     * 文件 上传
     */
    DesignFile upload(MultipartFile file) throws IOException, FileUploadBase.FileSizeLimitExceededException;

    /**
     * 查找 文件
     *
     * @param id 主键
     */
    DesignFile get(Long id);

    /**
     * 文件 下载
     *
     * @param file 文件
     * @param response
     */
    void downloadNFS(DesignFile file, HttpServletResponse response);

}
