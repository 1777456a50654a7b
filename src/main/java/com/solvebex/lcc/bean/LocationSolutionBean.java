package com.solvebex.lcc.bean;

import java.util.List;

import lombok.Data;

/**
 * The help for one controller error code (lcwe/v2/app/errorLog/getLocationSolution): pictures of
 * where the fault is, the parts concerned and the solution, each with pictures, videos and
 * documents.
 */
@Data
public class LocationSolutionBean {
    private List<String> location;
    private PartsBean parts;
    private SolutionBean solution;

    @Data
    public static class PartsBean {
        private String code;
        private String text_to_display;
        private String description;
        private ContentBean help_content;
    }

    @Data
    public static class SolutionBean {
        private String description;
        private String cause_of_failure;
        private String diagnostics;
        private String notes;
        private ContentBean solution_content;
    }

    @Data
    public static class ContentBean {
        private List<FileBean> picture;
        private List<FileBean> video;
        private List<FileBean> document;
    }

    @Data
    public static class FileBean {
        private String name;
        private String url;
    }
}
