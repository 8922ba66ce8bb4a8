/*
 * Registers an empty DRouter service under ServiceMarker that carries both the CoreApiExtra and
 * LifecycleMarker types.
 */
package app.binding.core.service;

import com.didi.drouter.annotation.Service;

import binding.lifecycle.LifecycleMarker;
import app.binding.core.api.CoreApiExtra;
import reflect.proxy.ServiceMarker;

@Service(function = ServiceMarker.class, cache = 2)
public final class SecondServiceImpl implements CoreApiExtra, LifecycleMarker {
}
