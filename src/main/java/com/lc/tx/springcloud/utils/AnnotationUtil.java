/*
 * Gathers the URL paths declared by a list of RequestMapping annotations into one set.
 */
package com.lc.tx.springcloud.utils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.web.bind.annotation.RequestMapping;

public class AnnotationUtil {
	
	public static Set<String> getTxUrl(List<RequestMapping> requestMappingList ) {
		Set<String> urls = new HashSet<>();
		for(RequestMapping requestMapping : requestMappingList) {
			// Only each mapping's first path is kept, and duplicate paths collapse.
			String[] paths = requestMapping.value().length > 0 ? requestMapping.value() : requestMapping.path();
			// The value attribute wins over path, and a mapping with both empty adds nothing.
			if(paths.length > 0) {
				urls.add(paths[0]);
			}
		}
		return urls;
	}

}
