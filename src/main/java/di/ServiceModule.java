/*
 * Creates the ILunarService implementation by passing its interface class to
 * HttpProxy.createService.
 */
package di;

import com.pelralia.httplib.HttpProxy;
import com.pelralia.httplib.biz.ILunarService;

public class ServiceModule {

    public ILunarService provideLunarService(HttpProxy httpProxy){
        return httpProxy.createService(ILunarService.class);
    }

}
