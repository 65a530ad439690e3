package app.home.observer;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.Repository2;

import com.belveza.box.bean.Device;

import java.util.List;

public final class TokenMapper implements Function<String, LiveData<List<? extends Device>>> {
    public static final TokenMapper INSTANCE = new TokenMapper();

    @Override
    public final LiveData<List<? extends Device>> apply(String it) {
        return deviceListLiveData(it);
    }

    private static final LiveData deviceListLiveData(String it) {
        return Repository2.INSTANCE.getDeviceList();
    }
}
