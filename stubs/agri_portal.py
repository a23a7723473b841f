#!/usr/bin/env python3
"""Stand-in for the agri portal server that the app calls: a small HTTPS server on 127.0.0.1:443.

It answers every endpoint the app uses from data.json and from what each request sends, and keeps
the records that the uploads send (GET /stub/uploads lists them). Its sign-in is a plain stand-in:
it checks the user id and password hash against the users in data.json.
Usage: agri_portal.py CERT_PEM KEY_PEM
"""
import hashlib
import json
import os
import ssl
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")) as data_file:
    DATA = json.load(data_file)
UPLOADS = []


def password_hash(password):
    """sha256(md5(md5(password))) in lower-case hex, the chain the app sends."""
    md5 = lambda text: hashlib.md5(text.encode()).hexdigest()
    return hashlib.sha256(md5(md5(password)).encode()).hexdigest()


def check_login(request):
    user = DATA["users"].get(request.get("userid"))
    if user is None or request.get("pswd") != password_hash(user["password"]):
        return {"response": {"msg": "Invalid user id or password", "status": "0", "farmingType": ""}}
    details = {key: value for key, value in user.items() if key not in ("password", "farmingType", "villages")}
    details.update(userid=request["userid"], loginuid=request["userid"], status="1", errorMsg="",
                   wbvillageList=json.dumps({"wbvillageList": user["villages"]}))
    return {"response": {"msg": "Login successful", "status": "1", "farmingType": user["farmingType"],
                         "detailsBeans": [details]}}


def crop(crop_id):
    return next((c for c in DATA["crops"] if c["cropId"] == crop_id), {"cropName": "", "stages": [], "pests": [],
                                                                       "diseases": [], "deficiencies": []})


def listing(items, **extra):
    return {"message": "Success", "status": "1", "response": items, **extra}


def crop_names(request):
    return listing([{key: c[key] for key in ("cropId", "cropName", "cropNature", "grpClass")}
                    for c in DATA["crops"] if c["cropNature"] == request.get("cropnature")])


def crop_stages(request):
    c = crop(request.get("cropcode"))
    return listing([{"cropname": c["cropName"], "cropstage": code, "cropcode": request["cropcode"], "cropstagename": name}
                    for code, name in c["stages"]])


def pests_or_diseases(request):
    c = crop(request.get("cropid"))
    kind = {"P": "pests", "D": "diseases"}.get(request.get("cropDisease"))
    items = [{"cropid": request["cropid"], "cropname": c["cropName"], "pest_disease_id": code, "name_of_pest_disease": name}
             for code, name in (c[kind] if kind else [])]
    return listing(items, totalRecords=str(len(items)))


def deficiencies(request):
    c = crop(request.get("cropid"))
    return listing([{"cropId": request["cropid"], "cropName": c["cropName"], "nutrient": name} for name in c["deficiencies"]])


UPLOAD_CODES = {
    "insertCropLifeSpanImageIntoDynamicTable": ("Crop life stage", "cr_stagecode"),
    "insertPestImageIntoDynamicTable": ("Crop pest", "cr_pestcode"),
    "insertDiseaseImageIntoDynamicTable": ("Crop disease", "cr_diseasecode"),
    "insertNutrientDeficiencyImage": ("Nutrient deficiency", "cr_nutrientcode"),
    "insertCropPestDiseaseSurveillanceImage": ("Pest and disease surveillance", "cr_pest_disease_code"),
}


def upload(endpoint, request):
    what, code_key = UPLOAD_CODES[endpoint]
    missing = [key for key in ("userid", "cropcode", "photo1", "photo2", "photo3") if not request.get(key)]
    if missing:
        return {"status": "0", "message": "Not saved: missing " + ", ".join(missing)}
    UPLOADS.append(dict(request, endpoint=endpoint))
    print(f"stored {endpoint}: user {request['userid']}, crop {request['cropcode']}, code {request.get(code_key)}, "
          f"photos {len(request['photo1'])}/{len(request['photo2'])}/{len(request['photo3'])} characters", flush=True)
    return {"status": "1", "message": f"{what} data of crop {request['cropcode']} saved as record {len(UPLOADS)}"}


ROUTES = {
    "/AgriServices/RestFul/eKycServices/checkloginCropLifeSpan": check_login,
    "/croplifestage/getCropNamesForCrLifeSpan": crop_names,
    "/croplifestage/cropstage": crop_stages,
    "/croplifestage/getCropPestDisease": pests_or_diseases,
    "/croplifestage/getCropNamesForNutritionalDeficiencies": deficiencies,
}
for upload_endpoint in UPLOAD_CODES:
    ROUTES["/croplifestage/" + upload_endpoint] = lambda request, endpoint=upload_endpoint: upload(endpoint, request)


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        route = ROUTES.get(self.path)
        if route is None:
            return self.reply(404, "Not found")
        request = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        self.reply(200, route(request))

    def do_GET(self):
        if self.path != "/stub/uploads":
            return self.reply(404, "Not found")
        self.reply(200, UPLOADS)

    def reply(self, status, body):
        data = (body if isinstance(body, str) else json.dumps(body)).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json" if status == 200 else "text/plain")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, format, *args):
        pass


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", 443), Handler)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(sys.argv[1], sys.argv[2])
    server.socket = context.wrap_socket(server.socket, server_side=True)
    server.serve_forever()
