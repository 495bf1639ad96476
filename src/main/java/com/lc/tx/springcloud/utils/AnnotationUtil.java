package com.lc.tx.springcloud.utils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.web.bind.annotation.RequestMapping;

public class AnnotationUtil {
	
	public static Set<String> getTxUrl(List<RequestMapping> requestMappingList ) {
		Set<String> urls = new HashSet<>();
		for(RequestMapping requestMapping : requestMappingList) {
			// Only each mapping's first path is kept, and duplicate paths collapse. An empty value
			// array throws.
			urls.add(requestMapping.value()[0]);
		}
		return urls;
	}

}
