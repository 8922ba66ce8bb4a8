package app.service

import binding.core.CoreMarker
import loader.service.core.ServiceLoader

object ServiceHolder {
   val lazyService = lazy { loadService() }
   
   private fun loadService(): CoreMarker? {
      val loader = ServiceLoader.getServiceLoader(CoreMarker::class.java)
      // Only override the base path when one is given.
      if ("".length != 0) {
         loader.registry.basePath = ""
      }
      return (loader.findFirst() as CoreMarker?)
   }
}
