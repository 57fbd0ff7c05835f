/*
 * Sends a person's name, phone, email, id and base64 photo as a JSON POST to a remote users
 * endpoint, authenticating with the credential pair stored in the company detail. The parsed users
 * object goes back to the listener given to the constructor. doInBackground builds the body, posts
 * it and walks down the reply with the shared Jackson mapper, and the one-argument OnFinishRequest
 * forwards whatever it returned. Every failure becomes null rather than an exception, so the
 * listener must treat null as failure.
 */
package logistics.hub.smartx.com.hublib.async.machineair;

import android.content.Context;

import logistics.hub.melmerix.com.hublib.data.dao.CompanyDao;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDetail;
import logistics.hub.melmerix.com.hublib.model.face.JSonCreateFace;
import logistics.hub.melmerix.com.hublib.model.face.JSonCreateFaceResult;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

import org.json.JSONObject;

public class TaskMachineAirFaceCreate extends AsyncService<JSonCreateFace, Void> {

    public interface ITaskMachineAirFaceCreate {
        void OnTaskMachineAirFaceCreate(JSonCreateFace result);
    }

    private ITaskMachineAirFaceCreate response;

    private String name;
    private String phone;
    private String email;
    private String id;
    private String photoBase64;

    public TaskMachineAirFaceCreate(Context context, int waitMessage, String name, String phone, String email, String id, String photoBase64, ITaskMachineAirFaceCreate response) {
        super(context, waitMessage);
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.id = id;
        this.photoBase64 = photoBase64;
        this.response = response;
    }

    @Override
    protected JSonCreateFace doInBackground(Void... params) {
        try {

            // If the company detail is null, the credential getters below throw, and the catch
            // turns that into a null result.
            CompanyDetail companyDetail = CompanyDao.getCompanyDetail();
            JSONObject json = new JSONObject();
            // Each key is new on this object, so accumulate stores the value just as put would.
            json.accumulate("nome", name);
            json.accumulate("celular", phone);
            json.accumulate("email", email);
            json.accumulate("cpf", id);
            json.accumulate("foto_cadastro_b64", photoBase64);

            String result = HttpService.POST("https://api-sandbox.machineair.com.br/v1/users",
                    null,
                    companyDetail.getFaceCredentialUsername(),
                    companyDetail.getFaceCredentialPassword(),
                    json.toString());

            // A null reply body from the service counts as failure and skips parsing.
            if (result == null) {
                return null;
            }

            JSonCreateFaceResult createFaceResult = JacksonMapper.Mapper.INSTANCE.getObjectMapper().readValue(result, JSonCreateFaceResult.class);

            // Each level of the reply is checked in turn: a missing result, data or users object
            // returns null instead of throwing on the next getter.
            if (createFaceResult == null) {
                return null;
            }

            if (createFaceResult.getData() == null) {
                return null;
            }

            if (createFaceResult.getData().getUsers() == null) {
                return null;
            }

            return createFaceResult.getData().getUsers();

        } catch (Exception ex) {
            // Parse or network errors are only printed, so execution falls through to the null
            // return below.
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void OnFinishRequest(JSonCreateFace result) {
        // With no listener, the result is dropped.
        if (response != null)
            response.OnTaskMachineAirFaceCreate(result);
    }

    /**
     * This two-argument overload does nothing; only the one-argument version notifies the
     * listener.
     */
    @Override
    protected void OnFinishRequest(JSonCreateFace result, boolean taskRunned) {

    }
}
