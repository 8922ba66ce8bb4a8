/*
 * Registers an empty CoreApi implementation as a DRouter service under ServiceMarker.
 */
package app.binding.core.service;

import com.didi.drouter.annotation.Service;

import app.binding.core.api.CoreApi;
import reflect.proxy.ServiceMarker;

@Service(function = ServiceMarker.class, cache = 2)
public final class CoreServiceImpl implements CoreApi {
}
